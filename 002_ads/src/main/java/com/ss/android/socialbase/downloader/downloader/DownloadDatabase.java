/*
 * Declares the persistence and control contract for download tasks keyed by an int id. It covers
 * task records, the chunk list of each task with offsets and byte counts, segment queues bound to
 * a CallbackThread, status, error and retry lookups, bulk pause, resume and cancel, and posting a
 * foreground Notification.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadConfig;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

import ads.CallbackThread;
import ads.DownloadCallback;
import ads.SegmentInfo;
import ads.SegmentQueue;
import ads.SegmentState;
import ads.TaskStatus;

public interface DownloadDatabase {

    /**
     * Takes the same parameters as addSegmentQueue: a task id, a size, the queue, the thread its
     * callbacks run on, and an active flag.
     */
    void startSegmentQueue(int id, int size, SegmentQueue segment, CallbackThread thread, boolean isActive);

    void restoreTask(int id);

    void addSegmentQueue(int id, int size, SegmentQueue segment, CallbackThread thread, boolean isActive);

    void updateTaskConfig(DownloadConfig downloadConfig);

    void resumeTask(int id);

    void updateTask(DownloadInfo info);

    boolean isDatabaseReady();

    void addChunks(int id, List<DownloadChunk> chunks);

    void resetTask(int id);

    void resetChunks(int id);

    void saveTasks(DownloadConfig downloadConfig);

    void removeChunks(int id);

    void removeTask(int id);

    void pauseTask(int id);

    /**
     * Looks a task up by url and save path and returns only its id. findTask takes the same pair
     * and returns the whole DownloadInfo.
     */
    int findTaskId(String url, String fileSavePath);

    /**
     * Offsets here are ints. updateChunkProgress takes the same chunk key with a long end offset.
     */
    void updateChunk(int id, int index, int startOffset, int endOffset);

    void updateStatus(int id, int status);

    void setTaskFlag(int id, boolean flag);

    void saveTaskNames(List<String> names);

    void setCallback(DownloadCallback callback);

    int getRetryCount(int id);

    void pauseAll();

    /**
     * Overloaded: one form checks by id, the other by a DownloadInfo.
     */
    boolean hasTask(int id);

    boolean hasTask(DownloadInfo info);

    void setFlags(boolean bad, boolean stop);

    void resumeAll();

    void cancelAll();

    void updateChunkProgress(int id, int index, int startOffset, long endOffset);

    /**
     * Chunks are addressed by the task id plus the chunk index within that task.
     */
    void updateChunkBytes(int id, int index, long bytes);

    boolean addTask(DownloadInfo downloadInfo);

    boolean isTaskDeleted(int id);

    boolean hasTasks();

    void showNotification(int notificationId, Notification notification);

    boolean hasRunningTasks();

    void setSegmentState(int id, SegmentInfo segmentInfo);

    DownloadInfo findTask(String url, String fileSavePath);

    void markTaskFailed(int id);

    DownloadInfo getTaskInfo(int id);

    /**
     * The four list lookups each return every matching DownloadInfo, by name, target name, name
     * list or url.
     */
    List<DownloadInfo> getTasksByName(String name);

    List<DownloadInfo> getTasksByTargetName(String name);

    List<DownloadInfo> getTasksByNameList(String name);

    List<DownloadInfo> getTasksByUrl(String url);

    List<DownloadChunk> getChunks(int id);

    SegmentInfo getTaskSegments(int id);

    SegmentState getSegmentState(int id);

    void saveChunk(DownloadChunk chunk);

    void saveChunks(int id, List<DownloadChunk> chunks);

    boolean isTaskChunked(int id);

    long getTaskBytes(int id);

    int getErrorCode(int id);

    boolean isTaskDownloading(int id);

    boolean isTaskSegmented(int id);

    TaskStatus getTaskStatus(int id);
}
