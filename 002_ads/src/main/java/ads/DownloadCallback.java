/*
 * Download lifecycle listener: it receives chunk progress, the final result with its code,
 * message, path and URL, notification text and task updates, and it answers retry and cancellation
 * queries.
 */
package ads;

import android.content.Context;

public interface DownloadCallback {
    void onProgress(int taskId, int segmentIndex, String fileName, int chunkIndex, long bytes);
    void onResult(int result, int code, String msg, String path, String url);
    void onNotify(Context context, String title);
    void onTaskUpdate(com.ss.android.socialbase.downloader.f.c_2 info);
    boolean shouldRetry(int currentCount, boolean successful);
    boolean isCancelled();
}
