/*
 * Builds the app-wide networking stack when the application starts. onCreate fills the static
 * httpBuilder with the subclass's interceptor, SSL settings and a connect timeout, then
 * initRetrofit turns it into the static retrofit client for getBaseUrl. On API 28 and later it
 * first looks up the current process name, so that secondary processes use a separate WebView data
 * directory. Subclasses supply only the base url and an optional interceptor.
 */
package app.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import net.https.HttpsUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class BaseApplication extends Application {
    public static Retrofit retrofit;
    public static OkHttpClient.Builder httpBuilder;

    public BaseApplication() {
    }

    public abstract String getBaseUrl();

    public abstract Interceptor getInterceptor();

    /**
     * Relies on httpBuilder already being set, which onCreate does just before calling this; a
     * null url leaves retrofit unchanged.
     */
    public void initRetrofit(String url) {
        if (url != null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(httpBuilder.build());
            builder.baseUrl(url);
            // Retrofit tries converter factories in the order they were added, so scalars handles
            // String and primitive bodies before Gson gets the rest.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit = builder.build();
        }
    }

    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so secondary dex files are loaded before onCreate or any other app code
        // runs.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        // Secondary processes get their own WebView data directory
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = null;
            int pid = android.os.Process.myPid();

            try {
                ActivityManager am = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
                // If getRunningAppProcesses returns null, the exception is caught and processName
                // stays null, so no suffix is set.
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = am.getRunningAppProcesses().iterator();

                while(iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo pi = iterator.next();
                    if (pi.pid == pid) {
                        processName = pi.processName;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // From API 28, WebView does not allow two processes to share a data directory, and the
            // suffix must be set before this process first uses WebView.
            if (processName != null && !getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        httpBuilder = new OkHttpClient.Builder();
        Interceptor interceptor = getInterceptor();
        if (interceptor != null) {
            httpBuilder.addInterceptor(interceptor);
        }
        httpBuilder.sslSocketFactory(HttpsUtils.getSslSocketFactory());
        httpBuilder.hostnameVerifier(HttpsUtils.getHostnameVerifier());
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        httpBuilder.connectTimeout(20, TimeUnit.SECONDS);
        initRetrofit(getBaseUrl());
    }
}
