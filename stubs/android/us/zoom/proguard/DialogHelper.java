// Stand-in for the meeting SDK's message dialog: shows a message with an OK button.
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

public final class DialogHelper {
    private DialogHelper() {
    }

    public static Dialog createDialog(Activity activity, String message) {
        return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
