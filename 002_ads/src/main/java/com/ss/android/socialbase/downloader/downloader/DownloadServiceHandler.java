/*
 * Contract for an object that carries out a DownloadService's lifecycle: bind, create, start and
 * destroy. It also handles foreground notifications, a binder callback and DownloadConfig
 * registration.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.model.DownloadConfig;

import java.lang.ref.WeakReference;

public interface DownloadServiceHandler<T extends DownloadService> {

    IBinder onBind(Intent intent);

    void onCreate();

    void onStartCommand(int id);

    void startForegroundNotice(int notificationId, Notification notification);

    void onStart(Intent intent, int flags, int startId);

    void setBinderCallback(ServiceBinderHandler binderHandler);

    /**
     * Takes a WeakReference, so holding it does not by itself keep the service reachable.
     */
    void bindService(WeakReference<T> weakReference);

    void setForeground(boolean isForeground);

    void registerConfig(DownloadConfig config);

    void onDestroy();

    void unregisterConfig(DownloadConfig config);

}
