/*
 * Binds the login screen: the signup, forgot-password and login texts, the email and password
 * inputs and a bottom layout are looked up, cast and stored on the LoginScreen. Debounced
 * listeners on the Facebook and Google buttons then call ContLoginFB and ContLoginGoogle, and both
 * button views are kept in final fields of the binding.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.pdv.guniguru.R;

// Looks up the views of LoginScreen and wires the social login buttons.
public class LoginScreen_ViewBinding implements Unbinder {
  /**
   * Must be called on the main thread. The email and password fields come from ids with a _login
   * suffix, and a missing or wrongly typed view throws here.
   */
  @UiThread
  public LoginScreen_ViewBinding(final LoginScreen target, View source) {
    View view;
    target.txt_signup = Utils.castView(Utils.findRequiredView(source, R.id.txt_signup, "field 'txt_signup'"), R.id.txt_signup, "field 'txt_signup'", TextView.class);
    target.txt_forgot_pwd = Utils.castView(Utils.findRequiredView(source, R.id.txt_forgot_pwd, "field 'txt_forgot_pwd'"), R.id.txt_forgot_pwd, "field 'txt_forgot_pwd'", TextView.class);
    target.txt_login = Utils.castView(Utils.findRequiredView(source, R.id.txt_login, "field 'txt_login'"), R.id.txt_login, "field 'txt_login'", TextView.class);
    target.edt_email = Utils.castView(Utils.findRequiredView(source, R.id.edt_email_login, "field 'edt_email'"), R.id.edt_email_login, "field 'edt_email'", EditText.class);
    target.edt_pwd = Utils.castView(Utils.findRequiredView(source, R.id.edt_pwd_login, "field 'edt_pwd'"), R.id.edt_pwd_login, "field 'edt_pwd'", EditText.class);
    target.ll_bottom2 = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom2, "field 'll_bottom2'"), R.id.ll_bottom2, "field 'll_bottom2'", LinearLayout.class);
    // Neither social button has a target field, so it is looked up only to carry its listener.
    view = Utils.findRequiredView(source, R.id.login_btn_fb, "method 'ContLoginFB'");
    viewFbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ContLoginFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_google, "method 'ContLoginGoogle'");
    viewGoogleLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ContLoginGoogle();
      }
    });
  }
  @Override
  public void unbind() {
  }
  public final View viewFbLogin;
  public final View viewGoogleLogin;
}
