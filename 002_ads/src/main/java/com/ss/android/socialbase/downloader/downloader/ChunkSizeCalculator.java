/*
 * Contract for deriving a chunk size from a total size and a segment count.
 */
package com.ss.android.socialbase.downloader.downloader;

public interface ChunkSizeCalculator {
    long computeChunkSize(int totalSize, int segmentCount);
}
