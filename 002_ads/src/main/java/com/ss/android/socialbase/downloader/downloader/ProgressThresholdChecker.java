/*
 * Turns a byte delta into an int progress value.
 */
package com.ss.android.socialbase.downloader.downloader;

public interface ProgressThresholdChecker {
    int computeProgress(long byteDelta);
}
