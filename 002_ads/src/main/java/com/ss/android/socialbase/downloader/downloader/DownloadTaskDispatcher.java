/*
 * Drives one download task's status through its life and fans each change out to listeners.
 * Callers invoke lifecycle methods such as startDownload, onPrepared, onBytesReceived, onPause,
 * onError and onDownloadFinished. Each updates the shared DownloadInfo, writes to the
 * DownloadRecordStore, and goes through dispatchStatus. dispatchStatus maps the code onto
 * DownloadInfo, notifies the listener and file saver for selected codes, and runs the SUB queues.
 * It then posts to the UI Handler when MAIN or NOTIFICATION queues apply, otherwise to the runtime
 * event dispatcher. Progress callbacks are throttled by byte and time thresholds set in
 * onPrepared.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.BaseDownloadException;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadConfig;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.impls.DownloadEventDispatcher;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import ads.AsyncHandleStatus;
import ads.ByteInvalidRetryStatus;
import ads.CallbackThread;
import ads.DelayRetryStatus;
import ads.DownloadListener;
import ads.DownloadLogger;
import ads.DownloadStatusChecks;
import ads.FileSaveHelper;
import ads.FileSaver;
import ads.FileSaverNotifier;
import ads.FileValidationResult;
import ads.NotifyStatusProvider;
import ads.SaveCallback;
import ads.SegmentQueue;
import ads.StatusDispatcher;

public class DownloadTaskDispatcher {

    private static final String TAG = DownloadTaskDispatcher.class.getSimpleName();

    /**
     * Source of the task info, queues, listener and saver. initComponents re-reads it on every
     * dispatch, so later changes to its queues or listener take effect.
     */
    private DownloadConfig downloadConfig;

    private final DownloadRecordStore database;

    private final Handler uiHandler;

    private DownloadListener downloadListener;

    private FileSaver fileSaver;

    /**
     * A non-empty MAIN queue set, or NOTIFICATION queues with notifications enabled, makes
     * dispatchStatus post to uiHandler instead of the event dispatcher.
     */
    private SparseArray<SegmentQueue> mainQueues;

    private SparseArray<SegmentQueue> notificationQueues;

    /**
     * Passed to StatusDispatcher.dispatch for every status, including -4, which skips the UI path.
     */
    private SparseArray<SegmentQueue> subQueues;

    private DownloadInfo downloadInfo;

    /**
     * Set by onPrepared and cleared by the first checkProgress call that is not at the total,
     * which also sets status 4.
     */
    private boolean hasPendingSave = false;

    /**
     * Uptime, in milliseconds, of the last progress check that decided to notify.
     */
    private volatile long lastCheckTime = 0;

    /**
     * Bytes received since the last notifying check. It is reset when a notification fires and by
     * onRetryableError.
     */
    private final AtomicLong accumulatedBytes = new AtomicLong();

    /**
     * Zero until onPrepared runs. With a zero threshold, any check after the first passes the byte
     * test, so every chunk notifies.
     */
    private long bytesThreshold;

    private int timeThreshold;

    /**
     * Makes the first progress check notify at once, without touching lastCheckTime or the byte
     * counter.
     */
    private boolean firstCheckDone = false;

    public DownloadTaskDispatcher(DownloadConfig config, Handler handler) {
        this.downloadConfig = config;
        initComponents();
        uiHandler = handler;
        // The record store comes from the runtime, not from the config, so it is unaffected by
        // initComponents.
        database = DownloadRuntime.getDatabase();
    }

    /**
     * With a null config the fields keep their previous values. This runs again at the start of
     * every dispatchStatus.
     */
    private void initComponents() {
        if (downloadConfig != null) {
            downloadInfo = downloadConfig.getDownloadInfo();
            mainQueues = downloadConfig.getQueues(CallbackThread.MAIN);
            notificationQueues = downloadConfig.getQueues(CallbackThread.NOTIFICATION);
            subQueues = downloadConfig.getQueues(CallbackThread.SUB);
            downloadListener = downloadConfig.getDownloadListener();
            fileSaver = downloadConfig.getFileSaver();
        }
    }

    /**
     * A canceled task gets no status change. Status 1 is set on the calling thread; the database
     * mark and the notification run later on the runtime executor.
     */
    public void startDownload() {
        if (downloadInfo.isCanceled()) return;
        downloadInfo.setStatus(1);
        executeStart();
    }

    private void executeStart() {
        Executor executor = DownloadRuntime.getExecutor();
        // With no runtime executor, nothing is recorded and no status is dispatched.
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    database.markStarted(downloadInfo.getId());
                    notifyStatus(1, null);
                }
            });
        }
    }

    /**
     * On cancel, only finishCancel runs: no database write and no notification.
     */
    public void handleDownloadComplete() {
        if (downloadInfo.isCanceled()) {
            downloadInfo.finishCancel();
            return;
        }
        database.markDownloaded(downloadInfo.getId());
        // Status 6 is dispatched before 2 for tasks needing a delayed retry; dispatchStatus stores
        // 6 as 2, so the final stored status is 2 either way.
        if (downloadInfo.isNeedDelayRetry()) {
            notifyStatus(6, null);
        }
        notifyStatus(2, null);
    }

    public void onPrepared(long totalLength, String eTag, String contentDisposition) {
        downloadInfo.setTotalBytes(totalLength);
        downloadInfo.setEtag(eTag);
        // The content disposition becomes the name only when the task has none yet; an existing
        // name is kept.
        if (!TextUtils.isEmpty(contentDisposition) && TextUtils.isEmpty(downloadInfo.getName())) {
            downloadInfo.setName(contentDisposition);
        }
        try {
            database.savePrepared(downloadInfo.getId(), totalLength, eTag, contentDisposition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyStatus(3, null);
        // Thresholds are fixed after status 3 goes out and stay in force for the rest of the
        // transfer.
        bytesThreshold = downloadInfo.computeBytesThreshold(totalLength);
        timeThreshold = downloadInfo.getTimeThreshold();
        hasPendingSave = true;
    }

    /**
     * Synchronized so the byte counter, DownloadInfo's current bytes and the throttle state change
     * together. Returns true when this chunk triggered a progress notification.
     */
    public synchronized boolean onBytesReceived(long bytes) {
        accumulatedBytes.addAndGet(bytes);
        downloadInfo.addCurBytes(bytes);
        long currentTime = SystemClock.uptimeMillis();
        boolean shouldNotify = shouldNotify(currentTime);
        return checkProgress(currentTime, shouldNotify);
    }

    /**
     * dispatchStatus returns right after the SUB queues for -4, so this status never reaches
     * uiHandler or the event dispatcher.
     */
    public void onDelayRetry() {
        notifyStatus(-4, null);
    }

    public void onPause() {
        downloadInfo.setStatus(-2);
        try {
            // A SQLite failure is printed only; the pause status is still dispatched.
            database.markPaused(downloadInfo.getId(), downloadInfo.getCurBytes());
        } catch (SQLiteException sqle) {
            sqle.printStackTrace();
        }
        notifyStatus(-2, null);
    }

    public void onDelete() {
        downloadInfo.setStatus(-7);
        try {
            // Removal errors are swallowed, so listeners still see -7 even if the record stays.
            database.removeRecord(downloadInfo.getId());
        } catch (SQLiteException sqle) {
            sqle.printStackTrace();
        }
        notifyStatus(-7, null);
    }

    /**
     * Drops unreported progress bytes. A shouldStop of true dispatches 7, false dispatches 5,
     * after the record is marked for retry.
     */
    public void onRetryableError(BaseDownloadException error, boolean shouldStop) {
        downloadInfo.setDownloading(false);
        accumulatedBytes.set(0);
        notifyFinalStatus(error, shouldStop);
    }

    public void onError(BaseDownloadException error) {
        downloadInfo.setDownloading(false);
        handleError(error);
    }

    /**
     * When the cause is SQLiteFullException, progress is not saved and the record is only marked
     * failed. Otherwise progress is saved, and if that throws, the record is marked failed
     * instead. Status -1 is dispatched in every case.
     */
    private void handleError(BaseDownloadException error) {
        if (error != null && error.getCause() != null && error.getCause() instanceof SQLiteFullException) {
            try {
                database.markFailed(downloadInfo.getId());
            } catch (SQLiteException sqle) {
                sqle.printStackTrace();
            }
        } else {
            try {
                database.saveProgress(downloadInfo.getId(), downloadInfo.getCurBytes());
            } catch (SQLiteException sqle) {
                try {
                    database.markFailed(downloadInfo.getId());
                } catch (SQLiteException innerSqlE) {
                    innerSqlE.printStackTrace();
                }
            }
        }
        notifyStatus(-1, error);
    }

    public void onDownloadFinished() {
        downloadInfo.setDownloading(false);
        // Checks run in order. Example: non-chunked with 500 of 1000 bytes fails with 1027.
        // Chunked with 0 bytes passes the first test and fails with 1026. Chunked tasks skip both
        // total-bytes tests.
        if (!downloadInfo.isChunked() && downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
            DownloadLogger.debug(TAG, downloadInfo.getUrl());
            onError(new DownloadException(1027, "current bytes is not equals to total bytes, bytes changed with process : " + downloadInfo.getByteInvalidRetryStatus()));
        } else if (downloadInfo.getCurBytes() <= 0) {
            DownloadLogger.debug(TAG, downloadInfo.getUrl());
            onError(new DownloadException(1026, "curBytes is 0, bytes changed with process : " + downloadInfo.getByteInvalidRetryStatus()));
        } else if (!downloadInfo.isChunked() && downloadInfo.getTotalBytes() <= 0) {
            DownloadLogger.debug(TAG, downloadInfo.getUrl());
            onError(new DownloadException(1044, "TotalBytes is 0, bytes changed with process : " + downloadInfo.getByteInvalidRetryStatus()));
        } else {
            DownloadLogger.debug(TAG, downloadInfo.getName() + " onCompleted start save file as target name");
            FileSaver saver = fileSaver;
            DownloadConfig config = downloadConfig;
            // The config's current saver is preferred over the one cached by initComponents.
            if (config != null) {
                saver = config.getFileSaver();
            }
            // Either save path routes success to onSaveSuccess and failure to onError.
            if (downloadInfo.isSaveAsTargetName()) {
                FileSaveHelper.saveAsTargetName(downloadInfo, saver, new SaveCallback() {
                    @Override
                    public void onSuccess() {
                        onSaveSuccess();
                    }

                    @Override
                    public void onFailed(BaseDownloadException e) {
                        DownloadLogger.debug(TAG, "saveFileAsTargetName onFailed : " + (e != null ? e.getErrorMessage() : ""));
                        onError(e);
                    }
                });
            } else {
                FileSaveHelper.saveFile(downloadInfo, new SaveCallback() {
                    @Override
                    public void onSuccess() {
                        onSaveSuccess();
                    }

                    @Override
                    public void onFailed(BaseDownloadException e) {
                        DownloadLogger.debug(TAG, "saveFileAsTargetName onFailed : " + (e != null ? e.getErrorMessage() : ""));
                        onError(e);
                    }
                });
            }
        }
    }

    /**
     * Only a VALID result completes the task: completion pending is cleared, -3 is dispatched,
     * then the record is marked complete and finalized. Any other result dispatches error 1034,
     * with a message for the three known causes and an empty one otherwise, then deletes the temp
     * file. Any Throwable, including one from the database calls, becomes error 1008.
     */
    private void onSaveSuccess() {
        try {
            DownloadLogger.debug(TAG, "saveFileAsTargetName onSuccess");
            FileValidationResult result = downloadInfo.getFileValidationResult();
            if (result == FileValidationResult.VALID) {
                downloadInfo.setCompletionPending(false);
                notifyStatus(-3, null);
                database.markCompleted(downloadInfo.getId(), downloadInfo.getTotalBytes());
                database.finalizeRecord(downloadInfo.getId());
            } else {
                String errorMsg = "";
                if (result == FileValidationResult.INVALID_FILE_NO_EXIST) {
                    errorMsg = "md5 invalid because of file not exist";
                } else if (result == FileValidationResult.INVALID_FILE_MD5_EMPTY) {
                    errorMsg = "md5 invalid because of file md5 is empty";
                } else if (result == FileValidationResult.INVALID_MD5_NOT_EQUALS) {
                    errorMsg = "md5 invalid because of file md5 is not equals to task md5";
                }
                onError(new BaseDownloadException(1034, errorMsg));
                FileSaveHelper.deleteTempFile(downloadInfo);
            }
        } catch (Throwable e) {
            onError(new BaseDownloadException(1008, FileSaveHelper.buildErrorMessage(e, "onCompleted")));
        }
    }

    public void onFileAlreadyExists() {
        DownloadLogger.debug(TAG, "onCompleteForFileExist");
        // Completion is dispatched before the record is written, the reverse of onSaveSuccess.
        notifyStatus(-3, null);
        database.markCompleted(downloadInfo.getId(), downloadInfo.getTotalBytes());
        database.finalizeRecord(downloadInfo.getId());
    }

    public void onExistingTargetFile(String fileName) throws BaseDownloadException {
        DownloadLogger.debug(TAG, "onCompleteForFileExist existTargetFileName is " + fileName + " but curName is " + downloadInfo.getName());
        // The info is saved before switching to the existing file. If useExistingFile throws, the
        // exception propagates and -3 is never dispatched.
        database.saveInfo(downloadInfo);
        FileSaveHelper.useExistingFile(downloadInfo, fileName);
        notifyStatus(-3, null);
    }

    private boolean checkProgress(long currentTime, boolean shouldNotify) {
        long currentBytes = downloadInfo.getCurBytes();
        long totalBytes = downloadInfo.getTotalBytes();
        // At exactly the total, only the byte count is persisted and false is returned; no
        // progress status 4 is dispatched from here.
        if (currentBytes == totalBytes) {
            try {
                database.updateProgress(downloadInfo.getId(), downloadInfo.getCurBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        if (hasPendingSave) {
            hasPendingSave = false;
            downloadInfo.setStatus(4);
        }
        // Status 4 always passes through dispatchStatus, so state and SUB queues update. The UI
        // post needs both progress notification enabled and the throttle to allow it.
        dispatchStatus(
                4,
                null,
                downloadInfo.isProgressNotifyEnabled() && shouldNotify
        );
        return shouldNotify;
    }

    // Throttles progress callbacks: notify once enough bytes or enough time has passed since the last one.
    private boolean shouldNotify(long currentTime) {
        boolean shouldNotify = true;
        if (!firstCheckDone) {
            firstCheckDone = true;
            return true;
        }
        // Example: thresholds of 65536 bytes and 1000 ms. 40000 bytes at 300 ms passes neither
        // test, so the counter is kept. Another 30000 bytes at 500 ms brings it to 70000 of 65536,
        // so this returns true and resets both values.
        long elapsedTime = currentTime - lastCheckTime;
        boolean bytesCondition = accumulatedBytes.get() >= bytesThreshold;
        boolean timeCondition = elapsedTime >= timeThreshold;
        shouldNotify = bytesCondition || timeCondition;
        if (shouldNotify) {
            lastCheckTime = currentTime;
            accumulatedBytes.set(0);
        }
        return shouldNotify;
    }

    private void notifyFinalStatus(BaseDownloadException error, boolean isRetryable) {
        // The record is marked for retry before either code is dispatched.
        database.markRetry(downloadInfo.getId());
        notifyStatus(isRetryable ? 7 : 5, error);
    }

    private void notifyStatus(int status, BaseDownloadException error) {
        dispatchStatus(status, error, true);
    }

    /**
     * Bypasses dispatchStatus. The listener, saver and queues get nothing; only the event
     * dispatcher is told about status 8.
     */
    public void onWaiting() {
        downloadInfo.setStatus(8);
        downloadInfo.setAsyncHandleStatus(AsyncHandleStatus.ASYNC_HANDLE_WAITING);
        DownloadEventDispatcher dispatcher = DownloadRuntime.getEventDispatcher();
        if (dispatcher != null) {
            dispatcher.onStatusChanged(downloadInfo.getId(), 8);
        }
    }

    private void dispatchStatus(final int status, BaseDownloadException error, boolean shouldNotifyUi) {
        // Once completed (-3), a late progress update is dropped so it cannot overwrite the final
        // status.
        if (downloadInfo.getStatus() == -3 && status == 4) return;
        initComponents();
        // Statuses that DownloadStatusChecks treats as retryable clear the task's retry state
        // before listeners run.
        if (DownloadStatusChecks.isRetryableStatus(status)) {
            downloadInfo.clearRetryState();
        }
        boolean isCustomStatus = false;
        // A saver that implements NotifyStatusProvider can add codes that reach the listener and
        // saver even when isPausableStatus rejects them.
        if (fileSaver != null && fileSaver instanceof NotifyStatusProvider) {
            int[] customStatuses = ((NotifyStatusProvider) fileSaver).getNotifyStatuses();
            if (customStatuses != null && customStatuses.length > 0) {
                for (int i = 0; i < customStatuses.length; i++) {
                    if (status == customStatuses[i]) {
                        isCustomStatus = true;
                        break;
                    }
                }
            }
        }
        if (DownloadStatusChecks.isPausableStatus(status) || isCustomStatus) {
            try {
                // Listener exceptions are swallowed so the saver is still notified and the status
                // is still stored.
                if (downloadListener != null) {
                    downloadListener.onStatusChanged(downloadInfo, error, status);
                }
            } catch (Throwable ignored) {
            }
            FileSaverNotifier.notify(fileSaver, downloadInfo, error, status);
        }
        // Status 6 is stored as 2 and -6 as -3; every other status is stored unchanged.
        if (status == 6) {
            downloadInfo.setStatus(2);
        } else if (status == -6) {
            downloadInfo.setStatus(-3);
        } else {
            downloadInfo.setStatus(status);
        }
        // Checked after mapping, so 6 and -6 count by their stored values. Ending in -3 or -1
        // moves each of the three retry markers from DOWNLOADING to DOWNLOADED.
        boolean isEndStatus = downloadInfo.getStatus() == -3 || downloadInfo.getStatus() == -1;
        if (isEndStatus) {
            if (downloadInfo.getDelayRetryStatus() == DelayRetryStatus.DELAY_RETRY_DOWNLOADING) {
                downloadInfo.setDelayRetryStatus(DelayRetryStatus.DELAY_RETRY_DOWNLOADED);
            }
            if (downloadInfo.getAsyncHandleStatus() == AsyncHandleStatus.ASYNC_HANDLE_DOWNLOADING) {
                downloadInfo.setAsyncHandleStatus(AsyncHandleStatus.ASYNC_HANDLE_DOWNLOADED);
            }
            if (downloadInfo.getByteInvalidRetryStatus() == ByteInvalidRetryStatus.BYTE_INVALID_RETRY_STATUS_DOWNLOADING) {
                downloadInfo.setByteInvalidRetryStatus(ByteInvalidRetryStatus.BYTE_INVALID_RETRY_STATUS_DOWNLOADED);
            }
        }
        StatusDispatcher.dispatch(status, subQueues, true, downloadInfo, error);

        if (status == -4) return;

        // Posting needs the caller's permission and a handler, plus either MAIN queues or
        // NOTIFICATION queues with notifications enabled.
        boolean canNotify = shouldNotifyUi &&
                ((mainQueues != null && mainQueues.size() > 0) ||
                        (notificationQueues != null && notificationQueues.size() > 0 && downloadInfo.isNotificationEnabled())) &&
                uiHandler != null;

        if (canNotify) {
            // The message carries the status as what, the task id as arg1 and the error as obj.
            Message msg = uiHandler.obtainMessage(status, downloadInfo.getId(), 0, error);
            msg.sendToTarget();
        } else {
            // Used when the UI path is not taken; a missing dispatcher means no notification at
            // all.
            DownloadEventDispatcher dispatcher = DownloadRuntime.getEventDispatcher();
            if (dispatcher != null) {
                dispatcher.onStatusChanged(downloadInfo.getId(), status);
            }
        }
    }
}
