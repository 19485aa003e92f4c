package app.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import net.https.HttpsUtils;

import i.e0;
import i.h0.a.h_2;
import i.i0.a.a_2;
import i.i0.b.k;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class BaseApplication extends Application {
    public static e0 retrofit;
    public static OkHttpClient.Builder httpBuilder;

    public BaseApplication() {
    }

    public abstract String getBaseUrl();

    public abstract Interceptor getInterceptor();

    public void initRetrofit(String url) {
        if (url != null) {
            e0.b_2 builder = new e0.b_2();
            builder.a(httpBuilder.build());
            builder.a(url);
            builder.a(k.b());
            builder.a(a_2.b());
            builder.a(h_2.a());
            retrofit = builder.a();
        }
    }

    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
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
        httpBuilder.connectTimeout(20, TimeUnit.SECONDS);
        initRetrofit(getBaseUrl());
    }
}
