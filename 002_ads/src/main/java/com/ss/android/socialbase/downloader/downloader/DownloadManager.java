/*
 * A process-wide facade over download tasks. It is a lazily created singleton whose instance
 * methods each forward to DownloadCore.get(). init(builder) creates the singleton from a builder
 * on its first call; later calls re-initialise DownloadRuntime without replacing the instance.
 * getInstance(context) instead initialises DownloadRuntime from a bare context, using
 * double-checked locking. Whichever path runs first decides how the runtime was first set up.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import java.util.List;

import ads.CallbackThread;
import ads.SegmentInfo;
import ads.SegmentQueue;
import ads.SegmentState;
import com.ss.android.socialbase.downloader.model.DownloadConfig;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadManager {

    /**
     * Volatile so that a thread reading a non-null value outside the lock in getInstance also sees
     * the fully built manager.
     */
    private volatile static DownloadManager instance;

    private DownloadManager() {
    }

    /**
     * Synchronized on the class, the same lock getInstance takes, so the two creation paths cannot
     * both create an instance. A null builder is ignored.
     */
    public static synchronized void init(DownloadConfigBuilder builder) {
        if (builder == null) {
            return;
        }
        if (instance == null) {
            instance = builder.createManager();
        } else {
            DownloadRuntime.init(builder);
        }
    }

    /**
     * Reached through DownloadConfigBuilder.createManager; it configures the runtime from the
     * builder before the instance is published.
     */
    DownloadManager(DownloadConfigBuilder builder) {
        DownloadRuntime.init(builder);
    }

    /**
     * The second null check inside the lock stops two racing threads from both running
     * DownloadRuntime.init(context) and creating two managers.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    DownloadRuntime.init(context);
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Makes sure the runtime is initialised, then returns a new, empty DownloadConfig. The context
     * is used only for that initialisation.
     */
    public static DownloadConfig createDownloader(Context context) {
        getInstance(context);
        DownloadConfig downloadConfig = new DownloadConfig();
        return downloadConfig;
    }

    public void pauseTask(int taskId) {
        DownloadCore.get().pauseTask(taskId);
    }

    public void resumeTask(int taskId) {
        DownloadCore.get().resumeTask(taskId);
    }

    public void deleteTask(int taskId) {
        DownloadCore.get().deleteTask(taskId);
    }

    public boolean isTaskRunning(int id) {
        return DownloadCore.get().isTaskRunning(id);
    }

    public void cancelTask(int taskId) {
        DownloadCore.get().cancelTask(taskId);
    }

    public void pauseAll() {
        DownloadCore.get().pauseAll();
    }

    public void removeTasks(List<String> ids) {
        DownloadCore.get().removeTasks(ids);
    }

    public boolean isTaskCompleted(int id) {
        return DownloadCore.get().isTaskCompleted(id);
    }

    public DownloadInfo getTaskInfo(int id) {
        return DownloadCore.get().getTaskInfo(id);
    }

    public DownloadInfo findTask(String name, String url) {
        return DownloadCore.get().findTask(name, url);
    }

    public List<DownloadInfo> getTasksByName(String name) {
        return DownloadCore.get().getTasksByName(name);
    }

    public List<DownloadInfo> getTasksByNameList(String name) {
        return DownloadCore.get().getTasksByNameList(name);
    }

    public List<DownloadInfo> getTasksByUrl(String url) {
        return DownloadCore.get().getTasksByUrl(url);
    }

    public SegmentInfo getTaskSegments(int taskId) {
        return DownloadCore.get().getTaskSegments(taskId);
    }

    public void resetTaskState(int taskId) {
        DownloadCore.get().resetTaskState(taskId);
    }

    public void resetTask(int taskId) {
        DownloadCore.get().resetTask(taskId);
    }

    @Deprecated
    public void restartTask(int taskId) {
        // Forwards with no segment queue, callbacks on the MAIN thread, and the flag set to true.
        DownloadCore.get().restartTask(taskId, null, CallbackThread.MAIN, true);
    }

    @Deprecated
    public void addSegmentQueue(int taskId, SegmentQueue segmentQueue) {
        // A null queue is dropped here before it reaches DownloadCore.
        if (segmentQueue == null) {
            return;
        }
        DownloadCore.get().addSegmentQueue(taskId, segmentQueue, CallbackThread.MAIN, true);
    }

    public boolean addTask(DownloadInfo downloadInfo) {
        return DownloadCore.get().addTask(downloadInfo);
    }

    public SegmentState getSegmentState(int taskId) {
        return DownloadCore.get().getSegmentState(taskId);
    }

}
