/*
 * Callback pair told when a service binder arrives or goes away.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.os.IBinder;

public interface ServiceBinderHandler {

    void onServiceBound(IBinder binder);

    void onServiceUnbound();

}
