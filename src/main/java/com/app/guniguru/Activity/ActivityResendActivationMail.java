/*
 * Screen that shows the email address passed in the launching Intent under the key "email" and
 * wires two controls: a button that resends the activation mail and a back image. Both clicks go
 * through dispatcher objects built from this activity and a kind value.
 */
package com.app.guniguru.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pdv.guniguru.R;

import base.BaseActivity;

public class ActivityResendActivationMail extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public String email;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resend_activation_mail);
        email = getIntent().getStringExtra("email");

        ((TextView) findViewById(R.id.email)).setText(email);

        //set OnClickListener methods (ClickDispatcher kind 0 sends the verification mail again)
        findViewById(R.id.resend_mail).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.img_back).setOnClickListener(new ActivityActionClickListener(this, 0));
    }
}
