/*
 * Receives download task events: chunk progress, errors with code, URL and path, status messages
 * and task info. It also supplies the task name and a Wi-Fi-only check.
 */
package ads;

import android.content.Context;

public interface DownloadInfoCallback {
    void onChunkUpdate(int taskId, String url, int totalSize, long downloaded);
    void onTaskError(int errorCode, String url, String path, String message);
    void onStatusNotify(Context context, String message);
    void onTaskInfo(com.ss.android.socialbase.downloader.f.c_2 info);
    String getTaskName();
    boolean checkWifiOnly(boolean allowed);
}
