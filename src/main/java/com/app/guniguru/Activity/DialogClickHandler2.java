package com.app.guniguru.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import callforward.CallForwardHost;

import com.razorpay.OpinionatedSoln;
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingCallForwardFragment;

/**
 * kind decides what target is cast to. A mismatched pair throws ClassCastException only when the
 * button is clicked.
 */
public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 opens SignUp. Kinds 1 to 3 and any other value forward the dialog and button
        // index unchanged.
        switch (this.kind) {
            case 0:
                LoginScreen loginScreen = (LoginScreen) this.target;
                int i2 = LoginScreen.NO_FLAGS;
                loginScreen.getClass();
                // The dialog is not dismissed here, and loginScreen.activity serves as the Intent
                // context.
                loginScreen.startActivity(new Intent(loginScreen.activity, SignUp.class));
                return;
            case 1:
                OpinionatedSoln.d((Activity) this.target, dialogInterface, i);
                return;
            case 2:
                com.belrozo.videobox.fragment.m_2.k0((com.belrozo.videobox.fragment.m_2) this.target, dialogInterface, i);
                return;
            case 3:
                PhoneSettingCallForwardFragment.w((CallForwardHost) this.target, dialogInterface, i);
                return;
            default:
                im.crisp.client.internal.u.c.c((im.crisp.client.internal.u.c) this.target, dialogInterface, i);
                return;
        }
    }
}
