package com.app.guniguru;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

/**
 * The back-end stand-in for the tests, started once per test JVM on the port that the build
 * reserved; the app's base URL (guniguru.base_url, set by the build) points at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * The running server, reset to its seed data. Answers still on their way to an earlier test's screens
     * (loads it left running) are let arrive and run out first: what they fail at or start stays out of
     * this test.
     */
    public static synchronized BackendServer fresh() {
        if (server == null) server = BackendServer.start(Integer.getInteger("guniguru.backend.port", 0));
        server.awaitQuiet();
        for (int tries = 0; tries < 20; tries++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                break;
            } catch (RuntimeException staleScreen) {
                // an earlier test's screen, already torn down
            }
        }
        while (Ui.nextStarted() != null) {
            // screens that an earlier test's answers asked for
        }
        server.reset();
        return server;
    }
}
