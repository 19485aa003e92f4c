package com.seldetia.mh;

import com.seldetia.mh.app.App;

import stub.backend.BackendServer;

/**
 * Starts the stubs/ backend once per test JVM on a free port of this machine and points the app's
 * base-URL setting at it.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty(App.BASE_URL_PROPERTY, server.baseUrl());
        }
        return server;
    }
}
