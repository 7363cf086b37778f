// Stand-in for the meeting SDK's alert dialog: AndroidX's AlertDialog, its builder with a custom title
// view and plain-text title and message.
package us.zoom.proguard;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class ZmAlertDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder setTitleView(View view) {
            setCustomTitle(view);
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            setTitle(title);
            return this;
        }

        public Builder setMessageText(CharSequence message) {
            setMessage(message);
            return this;
        }
    }
}
