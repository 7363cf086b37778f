// Stand-in for the meeting SDK's application object: the SDK screens run inside this app, so it is
// the app's own Application.
package com.belrozo.videobox;

import android.app.Application;

public final class VideoBoxApplication {
    private VideoBoxApplication() {
    }

    public static Application getNonNullInstance() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no application");
    }
}
