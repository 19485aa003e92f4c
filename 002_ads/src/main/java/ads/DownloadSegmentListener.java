/*
 * Notified when a download segment completes, with its task info, chunk and status.
 */
package ads;

public interface DownloadSegmentListener {
    void onSegmentComplete(com.ss.android.socialbase.downloader.f.c_2 segmentInfo, com.ss.android.socialbase.downloader.d.a chunk, int status);
}
