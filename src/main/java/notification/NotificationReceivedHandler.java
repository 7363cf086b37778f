package notification;

import android.content.Context;
import android.widget.Toast;

import com.onesignal.OneSignal;

import org.json.JSONObject;

/** A notification that arrives while the app is open is shown as a toast. */
public class NotificationReceivedHandler implements OneSignal.NotificationWillShowHandler {

    private final Context context;

    public NotificationReceivedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationWillShow(String title, String body, JSONObject additionalData) {
        Toast.makeText(context, title == null ? body : title, Toast.LENGTH_LONG).show();
    }
}
