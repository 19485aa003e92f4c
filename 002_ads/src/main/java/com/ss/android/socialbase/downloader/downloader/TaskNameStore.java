/*
 * Stores names taken from a list of download records and returns stored names as strings.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public interface TaskNameStore {
    void saveTaskNames(List<DownloadInfo> infoList);

    List<String> getStoredNames();
}
