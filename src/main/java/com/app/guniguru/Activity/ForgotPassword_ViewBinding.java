/*
 * Fills ForgotPassword's edt_email and txt_recover_pwd from source. If either id is absent from
 * the layout, or holds a view that is not an EditText or TextView, ButterKnife's Utils throws
 * during the bind.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

/**
 * Binds ForgotPassword's e-mail field and recover button (its clicks are set in onCreate).
 */
public class ForgotPassword_ViewBinding implements Unbinder {

  @UiThread
  public ForgotPassword_ViewBinding(ForgotPassword target, View source) {
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.txt_recover_pwd = Utils.findRequiredViewAsType(source, R.id.txt_recover_pwd, "field 'txt_recover_pwd'", TextView.class);
  }

  /**
   * Leaves both fields assigned after unbinding.
   */
  @Override
  public void unbind() {
  }
}
