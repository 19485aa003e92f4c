/*
 * Handles a status code with its response data and returns an int.
 */
package com.ss.android.socialbase.downloader.downloader;

import ads.ResponseData;

public interface ResponseHandler {
    int handleResponse(int statusCode, ResponseData responseData);
}
