/*
 * Collects, around one Android Context, the collaborators a download runtime needs: a record
 * store, a name resolver, a network client, a notifier, a task name store, three executors, a
 * progress threshold checker, a response handler and a service connector. Only the network client
 * has a setter here. Its setter returns the builder, so calls can be chained. Everything else is
 * read through getters. createManager hands the builder to the DownloadManager constructor, which
 * passes it on to DownloadRuntime.init.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import ads.DownloadNotifier;
import ads.NetworkClient;

public class DownloadConfigBuilder {

    /**
     * Fixed at construction, and it is the only value the constructor takes.
     */
    private final Context context;
    private DownloadRecordStore database;
    private NameResolver nameResolver;
    private NetworkClient networkClient;
    private DownloadNotifier notifier;
    private TaskNameStore taskNameStore;
    private ExecutorService fileExecutor;
    private int threadCount;
    private ProgressThresholdChecker progressChecker;
    private ExecutorService downloadExecutor;
    private ExecutorService callbackExecutor;
    private boolean debugEnabled;
    private int maxDownloadCount;
    private ResponseHandler responseHandler;
    private ServiceConnector serviceHandler;

    public DownloadConfigBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns this so configuration calls can be chained before createManager.
     */
    public DownloadConfigBuilder setNetworkClient(NetworkClient client) {
        networkClient = client;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public DownloadRecordStore getDatabase() {
        return database;
    }

    public NameResolver getNameResolver() {
        return nameResolver;
    }

    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    public DownloadNotifier getProgressChecker() {
        return notifier;
    }

    public TaskNameStore getTaskNameStore() {
        return taskNameStore;
    }

    public ExecutorService getCallbackExecutor() {
        return callbackExecutor;
    }

    public ExecutorService getDownloadExecutor() {
        return downloadExecutor;
    }

    public ExecutorService getFileExecutor() {
        return fileExecutor;
    }

    public int getMaxDownloadCount() {
        return threadCount;
    }

    public ProgressThresholdChecker getProgressThresholdChecker() {
        return progressChecker;
    }

    public ResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public int getDebugFlag() {
        return maxDownloadCount;
    }

    public ServiceConnector getServiceHandler() {
        return serviceHandler;
    }

    /**
     * Each call builds a new manager through the package-private constructor, which runs
     * DownloadRuntime.init with this builder. DownloadManager.init keeps the result only when no
     * singleton exists yet.
     */
    public DownloadManager createManager() {
        return new DownloadManager(this);
    }

}
