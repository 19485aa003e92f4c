/*
 * Maps a name and a file name to an int result.
 */
package com.ss.android.socialbase.downloader.downloader;

public interface NameResolver {
    int resolveName(String name, String fileName);
}
