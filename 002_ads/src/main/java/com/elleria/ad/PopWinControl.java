/*
 * Keeps one shared ad config and its downloaded image in static fields and shows them in a
 * fullscreen popup activity. setConfig has to be called before showAdPopup, because showAdPopup
 * and the popup both read the stored config. setConfig enables the popup, stores the config and
 * starts a background image fetch. showAdPopup launches AdPopWin only when the advertised package
 * is absent, the popup is enabled and the config allows it. The activity shows a countdown button
 * and the image. A tap on the image opens the installed app or starts an APK download, records a
 * click and closes the popup.
 */
package com.elleria.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import io.virtualapp.StringDecoder;
import io.virtualapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ads.AdConfig2;
import common.AdStats;
import ads.ApkDownloader;
import common.AppUtil;

public class PopWinControl {
    /**
     * Shared by showAdPopup and the popup activity, and replaced on each setConfig call.
     */
    private static AdConfig2 currentConfig;
    /**
     * Written by the download thread and read when AdPopWin is created. It is left unchanged when
     * the request throws or the status is not 200.
     */
    public static Bitmap adBitmap;
    /**
     * Set to true by setConfig and never cleared in this class. showAdPopup does nothing while it
     * is false.
     */
    private static boolean enabled;

    public static void setConfig(AdConfig2 newConfig) {
        enabled = true;
        currentConfig = newConfig;
        // The fetch is started without waiting, so a popup opened right after this can still see
        // the previous adBitmap.
        downloadImage(currentConfig.settings.imageUrl);
    }

    /**
     * Fetches on a new thread with a 10 second connect timeout and decodes the body into adBitmap
     * only on HTTP 200. IOExceptions are printed and swallowed, so the caller gets neither a
     * result nor an error.
     */
    public static void downloadImage(String url) {
        new Thread() {
            @Override
            public void run() {
                try {
                    URL imageURL = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) imageURL.openConnection();
                    connection.setRequestMethod(StringDecoder.decode(""));
                    connection.setConnectTimeout(10000);
                    if (connection.getResponseCode() == 200) {
                        InputStream inputStream = connection.getInputStream();
                        adBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void showAdPopup(Context context) {
        // An already installed target package suppresses the popup before the enabled flag is
        // checked.
        if (AppUtil.isAppInstalled(context, currentConfig.settings.packageName)) {
            return;
        }
        if (!enabled) {
            return;
        }

        if (currentConfig.settings.popupEnabled) {
            // The show event is tracked before the activity starts, so it counts launch requests
            // rather than completed displays.
            AdStats.track(AdStats.Event.SHOW, currentConfig.settings.adId);
            Intent intent = new Intent(context, AdPopWin.class);
            context.startActivity(intent);
        }
    }


    /**
     * Fullscreen popup activity that reads the static config and bitmap from the enclosing class.
     */
    public static class AdPopWin extends Activity {
        public Context context;

        /**
         * Seconds left on the button. The close tap only works once this is zero or below.
         */
        private int countdown = 3;

        private Button countdownButton;
        private Timer countdownTimer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            context = this;
            countdown = 3;

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_ad);

            countdownButton = (Button) findViewById(R.id.button);

            countdownButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before the countdown reaches zero are ignored.
                    if (countdown <= 0) {
                        finish();
                    }
                }
            });

            countdownButton.setText(String.valueOf(countdown));

            // The task fires at once and then every second, posting each tick to the UI thread.
            // Starting at 3, the button reads 2, 1 and 0 at 0, 1 and 2 seconds, so closing works
            // from about 2 seconds. At 3 seconds the value reaches -1, the text is replaced and
            // the timer is cancelled.
            countdownTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            countdown--;
                            countdownButton.setText(String.valueOf(countdown));
                            if (countdown < 0) {
                                countdownButton.setText(StringDecoder.decode(""));
                                countdownTimer.cancel();
                            }
                        }
                    });
                }
            };
            countdownTimer.schedule(task, 0, 1000);


            ImageView imageView = (ImageView) findViewById(R.id.imageView);
            // The view uses whatever adBitmap holds at this moment, and a download that finishes
            // later does not update it.
            imageView.setImageBitmap(adBitmap);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the target app if it is installed by now. Otherwise it shows a toast
                    // with the app name and constructs an ApkDownloader from the download URL, app
                    // name and a package-derived name; construction is the only call made on it
                    // here.
                    if (AppUtil.isAppInstalled(getApplicationContext(), currentConfig.settings.packageName)) {
                        PackageManager packageManager = context.getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(currentConfig.settings.packageName);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), StringDecoder.decode("") + currentConfig.settings.appName, Toast.LENGTH_SHORT).show();
                        new ApkDownloader(getApplicationContext(), currentConfig.settings.downloadUrl, currentConfig.settings.appName, currentConfig.settings.packageName + StringDecoder.decode("") );
                    }
                    // The click is tracked in both branches, and then the popup closes.
                    AdStats.track(AdStats.Event.CLICK, currentConfig.settings.adId);
                    finish();
                }
            });

        }

        /**
         * Compares the given name case-insensitively against every installed package name and
         * returns true on the first match.
         */
        public static boolean isAppInstalled(Context context, String appName) {
            PackageManager pManager = context.getPackageManager();
            List<PackageInfo> packageInfo = pManager.getInstalledPackages(0);
            int len = packageInfo.size();
            for (int i = 0; i < len; i++) {
                if (packageInfo.get(i).packageName.equalsIgnoreCase(appName)) {
                    return true;
                }
            }
            return false;
        }
    }
}
