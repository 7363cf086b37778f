/*
 * Stand-in for the OneSignal push-notification SDK, which no registry here serves. It keeps the
 * settings, handlers and tags that the app gives it; it receives no pushes. A push is handed to
 * the app's handlers by calling them directly.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {

    /** Called when the user taps a notification. */
    public interface NotificationOpenedHandler {
        void notificationOpened(JSONObject additionalData);
    }

    /** Called when a notification arrives while the app is in the foreground. */
    public interface NotificationWillShowHandler {
        void notificationWillShow(String title, String body, JSONObject additionalData);
    }

    public static int logLevel;
    public static int visualLogLevel;
    public static Context context;
    public static String appId;
    public static NotificationOpenedHandler openedHandler;
    public static NotificationWillShowHandler willShowHandler;
    public static final Map<String, String> tags = new HashMap<>();

    public static void initWithContext(Context c) {
        context = c.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }
}
