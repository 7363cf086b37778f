// Stand-in for the meeting SDK's join-meeting view; only its error dialog is used.
package com.belrozo.videobox.view;

import androidx.appcompat.app.AlertDialog;

import us.zoom.uicommon.activity.ZMActivity;

public class JoinConfView {
    public static class ErrorDialog {
        public static void show(ZMActivity activity, String message) {
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
