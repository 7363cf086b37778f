package com.app.guniguru.Activity;

import android.content.DialogInterface;
import android.content.Intent;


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
        // Kind 0 opens SignUp. Any other value does nothing.
        switch (this.kind) {
            case 0:
                LoginScreen loginScreen = (LoginScreen) this.target;
                int i2 = LoginScreen.NO_FLAGS;
                loginScreen.getClass();
                // The dialog is not dismissed here, and loginScreen.getActivity() serves as the
                // Intent context.
                loginScreen.startActivity(new Intent(loginScreen.getActivity(), SignUp.class));
                return;
        }
    }
}
