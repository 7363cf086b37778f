package com.app.guniguru;

import backend.BackendServer;

/**
 * The back-end stand-in for the tests, started once per test JVM on the port that the build
 * reserved; the app's base URL (guniguru.base_url, set by the build) points at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** The running server, reset to its seed data. */
    public static synchronized BackendServer fresh() {
        if (server == null) server = BackendServer.start(Integer.getInteger("guniguru.backend.port", 0));
        server.reset();
        return server;
    }
}
