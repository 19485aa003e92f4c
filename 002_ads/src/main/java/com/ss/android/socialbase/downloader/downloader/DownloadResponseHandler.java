/*
 * Streams one chunk of an HTTP response body into the download's temp file, starting at the
 * chunk's saved offset, and keeps stored progress in step with what was written. downloadData
 * reads buffer-sized blocks, trims the last block to the chunk length and writes it. After each
 * block it pushes the offset through notifyListener, and when forced or when shouldSync agrees it
 * flushes and persists through syncChunkRecord. pause and cancel set volatile flags that the loop
 * checks between reads, and they ask the response body to cancel on the callback executor.
 * resetProgress and updateChunkRange change the bounds the loop checks against.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.os.SystemClock;

import com.ss.android.socialbase.downloader.exception.BaseDownloadException;
import com.ss.android.socialbase.downloader.exception.DownloadNotAllowedException;
import com.ss.android.socialbase.downloader.exception.DownloadResponseException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

import ads.DownloadResponseBody;
import ads.DownloadUtils;
import ads.Logger;
import ads.MainProgressNotifier;
import ads.ProgressChecker;

public class DownloadResponseHandler {

    private static String TAG = DownloadResponseHandler.class.getSimpleName();
    private final DownloadResponseBody responseBody;
    private final DownloadInfo downloadInfo;
    /**
     * Bytes this handler should write, counted from startOffset. A negative value means the length
     * is unknown, so the loop ends only at end of stream.
     */
    private volatile long chunkContentLength;
    private final DownloadChunk downloadChunk;

    private volatile boolean paused;
    private volatile boolean cancelled;
    private int bufferSize;

    /**
     * Offset where writing began or was last reset to; currentOffset - startOffset is the handled
     * byte count compared with chunkContentLength.
     */
    private long startOffset;
    private long currentOffset;
    private DownloadFileWriter outputWriter;

    /**
     * Baseline for reportProgress: the offset and uptime of the last sync, so deltas are measured
     * since then.
     */
    private volatile long lastNotifyBytes = 0;
    private volatile long lastNotifyTime = 0;
    private ProgressNotifier notifier;

    private final ProgressChecker progressChecker;
    private MainProgressNotifier mainNotifier;
    /**
     * Set together with mainNotifier only when the global notifier is a MultipleProgressNotifier;
     * otherwise both stay null and notifyListener skips a null target.
     */
    private com.ss.android.socialbase.downloader.impls.ConnectionHelper connectionHelper;

    private volatile long rangeEnd; // 当前区间的下载终点

    public DownloadResponseHandler(DownloadInfo downloadInfo, DownloadResponseBody responseBody,
                                   DownloadChunk downloadThread, ProgressChecker progressChecker) {
        this.downloadInfo = downloadInfo;
        this.notifier = DownloadComponents.getProgressNotifier();
        if (this.notifier instanceof com.ss.android.socialbase.downloader.impls.MultipleProgressNotifier) {
            com.ss.android.socialbase.downloader.impls.MultipleProgressNotifier multipleNotifier = (com.ss.android.socialbase.downloader.impls.MultipleProgressNotifier) this.notifier;
            this.connectionHelper = multipleNotifier.getConnectionHelper();
            this.mainNotifier = multipleNotifier.getMainNotifier();
        }
        this.responseBody = responseBody;
        this.downloadChunk = downloadThread;
        this.progressChecker = progressChecker;
        bufferSize = DownloadComponents.getBufferSize();
        // Resumes from the chunk's saved offset, so the handled count starts at zero for this run.
        currentOffset = downloadThread.getCurrentOffset();
        startOffset = currentOffset;
        Logger.d(TAG, "DownloadResponseHandler isHostChunk():" + downloadThread.isHostChunk() + " downloadChunk!=null:" + (downloadThread.getParentChunk() != null));
        if (downloadThread.isHostChunk()) {
            chunkContentLength = downloadThread.getHostContentLength();
        } else {
            chunkContentLength = downloadThread.getContentLength(false);
        }
        this.rangeEnd = downloadThread.getEndOffset();
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    private boolean isStopped() {
        return paused || cancelled;
    }

    public void pause() {
        // The early return means the body cancel is dispatched at most once per flag.
        if (paused) {
            return;
        }
        paused = true;
        dispatchCallback();
    }

    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        dispatchCallback();
    }

    /**
     * Runs responseBody.cancel on the callback executor, not the caller's thread, and swallows any
     * error. With no executor nothing is dispatched, and only the flag stops the loop at its next
     * check.
     */
    private void dispatchCallback() {
        if (responseBody == null) {
            return;
        }
        ExecutorService executorService = DownloadComponents.getCallbackExecutor();
        if (executorService != null) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        responseBody.cancel();
                    } catch (Throwable throwable) {
                    }
                }
            });
        }
    }

    public void resetProgress(long newStartOffset, long newRangeEnd, long newContentLength) {
        // Both offsets move, so the handled count restarts at zero: a reset to 500 with length 200
        // ends the loop once currentOffset reaches 700.
        this.currentOffset = newStartOffset;
        this.startOffset = newStartOffset;
        this.rangeEnd = newRangeEnd;
        this.chunkContentLength = newContentLength;
    }

    /**
     * 运行时下次任务区间变化时更新当前task的范围
     *
     * @param newRangeEnd 当前区间的下载终点
     */
    public synchronized void updateChunkRange(long newRangeEnd, long newContentLength) {
        // Only the new length bounds the read loop; rangeEnd is read only for the 1051 error
        // message.
        this.rangeEnd = newRangeEnd;
        this.chunkContentLength = newContentLength;
    }

    public void downloadData() throws BaseDownloadException {
        if (isStopped()) {
            return;
        }
        if (downloadChunk == null) {
            return;
        }
        // The response's own length is used only for this zero check and the error message; the
        // loop is bounded by chunkContentLength.
        long contentLength = DownloadUtils.getContentLength(responseBody);
        if (contentLength == 0) {
            throw new DownloadResponseException(1004, "the content-length is 0");
        }
        // Shadows the field and is used only in the error message; length counting uses
        // this.startOffset.
        final long startOffset = downloadChunk.getStartOffset();
        InputStream handlerStream = null;
        try {
            outputWriter = DownloadUtils.createFileWriter(downloadInfo.getSavePath(), downloadInfo.getTempName());
            // Seeking to currentOffset makes resumed writes land right after bytes already on
            // disk.
            outputWriter.seek(currentOffset);

            handlerStream = responseBody.getInputStream();

            if (handlerStream == null) {
                throw new BaseDownloadException(1042, new IOException("inputStream is null"));
            }
            final byte[] data = new byte[bufferSize];
            int bytesRead;

            // Checked again after opening the stream so a stop during setup skips reading
            // entirely.
            if (isStopped()) {
                return;
            }

            while (true) {
                if (isStopped()) {
                    return;
                }

                bytesRead = handlerStream.read(data);
                if (bytesRead == -1) {
                    //file download complete.
                    break;
                }
                if (!downloadInfo.isIgnoreLengthCheck()) {
                    // Trims a block that would pass the chunk end: length 1000, 900 handled, 250
                    // read gives 900 < 1000 < 1150, so bytesRead becomes 100 and exactly 1000
                    // bytes are written.
                    if (chunkContentLength > (currentOffset - this.startOffset)
                            && chunkContentLength < (currentOffset - this.startOffset) + bytesRead) {
                        bytesRead = (int) (chunkContentLength - (currentOffset - this.startOffset));
                    }
                }
                outputWriter.write(data, 0, bytesRead);
                currentOffset += bytesRead;

                // The chunk offset is pushed through connectionHelper after every block, while the
                // flush and persist in reportProgress happen only when forced or when shouldSync
                // agrees.
                final boolean force = progressChecker.check(bytesRead);
                notifyListener(connectionHelper);
                reportProgress(force);
                if (isStopped()) {
                    return;
                }
                // Checked after each written block, so a disallowed download stops with its last
                // block already written and its offset already pushed.
                if (!downloadInfo.isDownloadAllowed()) {
                    throw new DownloadNotAllowedException();
                }
                //chunk content length <0时只能缓存到文件结束才行
                if (!downloadInfo.isIgnoreLengthCheck()
                        && chunkContentLength >= 0 && chunkContentLength <= (currentOffset - this.startOffset)) {
                    // Once the handled count reaches the length, the loop stops even if the stream
                    // has more data.
                    break;
                }
            }

        } catch (BaseDownloadException e) {
            // Download errors pass through unchanged; other errors are dropped when stopped, else
            // handed to handleException.
            throw e;
        } catch (Throwable e) {
            if (isStopped()) {
                return;
            }
            DownloadUtils.handleException(e, "DownloadResponseHandler");
        } finally {
            // Order matters: the input is closed first, then the final notify and sync, and the
            // nested finally closes the writer even if the sync throws.
            if (handlerStream != null) {
                try {
                    handlerStream.close();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
            try {
                notifyListener(connectionHelper);
                if (outputWriter != null) {
                    // Skipped when the writer was never created, since syncChunkRecord flushes it.
                    syncChunkRecord();
                }
            } finally {
                if (outputWriter != null) {
                    try {
                        outputWriter.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            }
        }
        // A return inside the try, when stopped, leaves the method after the finally block, so
        // this length check runs only after the stream ended or the length was reached.
        if (downloadInfo.isIgnoreLengthCheck()) {
            return;
        }
        long handleDataLen = currentOffset - this.startOffset;
        if (handleDataLen >= 0 && chunkContentLength >= 0) {
            // A stream that ends early fails here: length 1000 with 600 handled raises 1051.
            if (chunkContentLength != handleDataLen) {
                //对于文件分块的情况，下载长度要等于区间范围
                throw new BaseDownloadException(1051, String.format("handle data length[%d] != content length[%d] downloadChunkContentLen[%d], range[%d, %d) , current offset[%d] , handle start from %d",
                        handleDataLen, contentLength, chunkContentLength, startOffset, rangeEnd, currentOffset, this.startOffset));
            }
        }
    }

    private void reportProgress(boolean force) {
        // uptimeMillis is monotonic, so wall-clock changes do not distort the time delta.
        long currentTime = SystemClock.uptimeMillis();
        long bytesDelta = currentOffset - lastNotifyBytes;
        long timeDelta = currentTime - lastNotifyTime;
        if (force || DownloadUtils.shouldSync(bytesDelta, timeDelta)) {
            syncChunkRecord();
            lastNotifyBytes = currentOffset;
            lastNotifyTime = currentTime;
        }
    }

    /**
     * Flushes first and records progress only if the flush succeeded, so stored offsets do not get
     * ahead of flushed data. With several chunks it also pushes this chunk's offset to
     * mainNotifier and stores the whole DownloadInfo. With one chunk it stores DownloadInfo or,
     * without a database, the raw currentOffset.
     */
    private synchronized void syncChunkRecord() {
        boolean flushSuccess = false;
        try {
            outputWriter.flush();
            flushSuccess = true;
        } catch (IOException e) {

        }

        //如果刷新失败,就不记录
        if (flushSuccess) {
            boolean useMultiChunk = downloadInfo.getChunkCount() > 1;
            DownloadDatabase globalAsyncHandler = com.ss.android.socialbase.downloader.impls.DownloadDatabaseProvider.getDatabase(DownloadUtils.currentProcessKey());
            if (useMultiChunk) {
                notifyListener(mainNotifier);
                if (globalAsyncHandler != null) {
                    globalAsyncHandler.updateDownloadInfo(downloadInfo);
                } else {
                    mainNotifier.updateDownload(downloadInfo.getId(), downloadInfo.getCurBytes());
                }
            } else {
                if (globalAsyncHandler != null) {
                    globalAsyncHandler.updateDownloadInfo(downloadInfo);
                } else {
                    mainNotifier.updateDownload(downloadChunk.getDownloadId(), currentOffset);
                }
            }
        }
    }

    /**
     * For a MainProgressNotifier the writes go to the process database instead, and the method
     * does nothing when no database exists. A host chunk reports through its first sub-chunk,
     * which also gets currentOffset set on it.
     */
    private void notifyListener(ProgressNotifier targetNotifier) {
        if (targetNotifier == null) {
            return;
        }
        DownloadDatabase globalAsyncHandler = null;
        boolean isMain = targetNotifier instanceof MainProgressNotifier;

        if (isMain) {
            globalAsyncHandler = com.ss.android.socialbase.downloader.impls.DownloadDatabaseProvider.getDatabase(DownloadUtils.currentProcessKey());
            if (globalAsyncHandler == null) {
                return;
            }
        }
        DownloadChunk chunk = downloadChunk.isHostChunk() ? downloadChunk.getFirstSubChunk() : downloadChunk;
        if (chunk != null) {
            chunk.setCurrentOffset(currentOffset);
            if (isMain && globalAsyncHandler != null) {
                globalAsyncHandler.updateSubChunk(chunk.getDownloadId(), chunk.getHostChunkIndex(), chunk.getChunkIndex(), this.currentOffset);
            } else {
                targetNotifier.updateSubChunk(chunk.getDownloadId(), chunk.getHostChunkIndex(), chunk.getChunkIndex(), this.currentOffset);
            }
            // When the chunk end must be recorded, a retry range end beyond the current offset
            // wins: retry end 5000 with offset 3000 stores 5000, with offset 6000 it stores 6000.
            if (chunk.needsEndOffsetUpdate()) {
                boolean notifySuccess = false;
                if (chunk.hasRetryRangeEnd()) {
                    long curRetryRangeEnd = chunk.getRetryRangeEnd();
                    if (curRetryRangeEnd > this.currentOffset) {
                        if (isMain && globalAsyncHandler != null) {
                            globalAsyncHandler.updateChunk(chunk.getDownloadId(), chunk.getChunkIndex(), curRetryRangeEnd);
                        } else {
                            targetNotifier.updateChunk(chunk.getDownloadId(), chunk.getChunkIndex(), curRetryRangeEnd);
                        }
                        notifySuccess = true;
                    }
                }
                if (!notifySuccess) {
                    if (isMain && globalAsyncHandler != null) {
                        globalAsyncHandler.updateChunk(chunk.getDownloadId(), chunk.getChunkIndex(), this.currentOffset);
                    } else {
                        targetNotifier.updateChunk(chunk.getDownloadId(), chunk.getChunkIndex(), this.currentOffset);
                    }
                }
            }
        } else if (downloadChunk.isHostChunk()) {
            // A host chunk with no sub-chunk records its offset under its host chunk index.
            if (isMain && globalAsyncHandler != null) {
                globalAsyncHandler.updateChunk(downloadChunk.getDownloadId(), downloadChunk.getHostChunkIndex(), currentOffset);
            } else {
                targetNotifier.updateChunk(downloadChunk.getDownloadId(), downloadChunk.getHostChunkIndex(), currentOffset);
            }
        }
    }
}
