/*
 * When the dialog button is clicked, the listener closes the dialog and then finishes the activity
 * stored in RazorSinglePaymentActivity's activityContext field.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;

public final class RazorSinglePaymentDialogListener implements DialogInterface.OnClickListener {
    public final RazorSinglePaymentActivity activity;

    public RazorSinglePaymentDialogListener(RazorSinglePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.activityContext.finish();
    }
}
