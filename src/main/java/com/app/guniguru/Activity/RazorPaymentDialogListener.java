/*
 * When the dialog button is clicked, the listener closes the dialog and then finishes the activity
 * held in RazorPaymentActivity's hostActivity field.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;

public final class RazorPaymentDialogListener implements DialogInterface.OnClickListener {
    public final RazorPaymentActivity activity;

    public RazorPaymentDialogListener(RazorPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.hostActivity.finish();
    }
}
