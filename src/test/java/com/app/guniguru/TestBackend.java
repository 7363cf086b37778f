package com.app.guniguru;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import ui.AppConstants;

/**
 * The back-end stand-in for the tests, started once per test JVM on the port that the build
 * reserved; the app's base URL (guniguru.base_url, set by the build) points at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** The running server, reset to its seed data, with no "Please wait" dialog left from an earlier test. */
    public static synchronized BackendServer fresh() {
        if (server == null) server = BackendServer.start(Integer.getInteger("guniguru.backend.port", 0));
        server.reset();
        AppConstants.hideProgress();
        shadowOf(Looper.getMainLooper()).idle();
        return server;
    }

    /**
     * Lets the answers to loads that the screens left running arrive and run out: at a test's end, while
     * the test's app still stands, so that none reaches the next test; or before the user moves on.
     */
    public static void settle() {
        if (server == null) return;
        for (int round = 0; round < 2; round++) { // an answer may send a further load
            server.awaitQuiet();
            for (int tries = 0; tries < 20; tries++) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                } catch (RuntimeException finishedScreen) {
                    // an answer for a screen that the test already closed
                }
            }
        }
    }
}
