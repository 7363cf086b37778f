package notification;

import android.content.Intent;

import com.app.guniguru.GuniGuruApp;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * A tapped notification opens MainActivity, which moves to the screen that the notification's
 * "redirect" number names (MainActivity.handleNotificationRedirect).
 */
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(JSONObject additionalData) {
        Intent intent = new Intent().setClassName(GuniGuruApp.appContext, "com.app.guniguru.Activity.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fromNotification", true);
        intent.putExtra("redirect", additionalData == null ? 0 : additionalData.optInt("redirect", 0));
        GuniGuruApp.appContext.startActivity(intent);
    }
}
