/*
 * Wraps a string-returning native method from the ohad library. getSafe turns any failure of that
 * method into an empty string when the app is not debuggable and rethrows it when it is. The
 * debuggable check is cached in DebugUtils so the package manager is queried at most once.
 */
package com.oh.ad.core.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import lib.ads.sdk.core.AdsManager;
import lib.ads.sdk.core.util.DebugUtils;

public final class OhNativeUtils {

    static {
        // The library is loaded once, when the class initializes, so the native get method can be
        // bound before it is called.
        System.loadLibrary("ohad");
    }

    // Definitions
    public final static OhNativeUtils instance = new OhNativeUtils();

    public final native String get();

    public final String getSafe() {
        try {
            return get();
        } catch (Throwable e) {
            // 只有可调试的包才把异常继续抛出，结果缓存在 DebugUtils 中
            Boolean cached = DebugUtils.debuggable;
            boolean debuggable;
            // A null cache means the flag has not been looked up yet; after one lookup, later
            // failures reuse the stored value.
            if (cached != null) {
                debuggable = cached;
            } else {
                PackageManager manager = AdsManager.INSTANCE.getContext().getPackageManager();
                Boolean flag;
                try {
                    ApplicationInfo applicationInfo = manager.getApplicationInfo(
                            AdsManager.INSTANCE.getContext().getPackageName(), 0);
                    flag = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                } catch (Throwable e1) {
                    // If the package lookup fails, the app is treated as not debuggable, and that
                    // false is cached too.
                    flag = false;
                }
                DebugUtils.debuggable = flag;
                debuggable = DebugUtils.debuggable;
            }
            if (debuggable) {
                // The original Throwable is rethrown unchanged, so debuggable builds see the real
                // native failure instead of an empty result.
                throw e;
            } else {
                return "";
            }
        }
    }
}
