/*
 * When the dialog button is clicked, the listener closes the dialog and then finishes the activity
 * referenced by RazorSubscriptionActivity's selfActivity field.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;

public final class RazorSubscriptionDialogListener implements DialogInterface.OnClickListener {
    public final RazorSubscriptionActivity activity;

    public RazorSubscriptionDialogListener(RazorSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.selfActivity.finish();
    }
}
