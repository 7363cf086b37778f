/*
 * Binds the sign-up form's inputs, checkbox and text links to a SignUp activity, and routes taps
 * on two social-login buttons to that activity's LoginFacebook and LoginGoogle methods. Several
 * layout ids differ from the field names, so each lookup pairs the id with the field it fills. The
 * two button views are kept so unbind() can clear their listeners.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.pdv.guniguru.R;

public class SignUp_ViewBinding implements Unbinder {
  public final View facebookLoginView;
  public final View googleLoginView;

  /**
   * Layout ids and field names differ here, for example txt_already_login feeds txt_login and
   * edt_cnfmPwd_signup feeds edt_cfm_pwd. The description strings use the field names, so a
   * missing-view error names the field. Each lookup throws on a missing id or wrong type.
   */
  @UiThread
  public SignUp_ViewBinding(SignUp target, View source) {
    target.txt_login = Utils.castView(Utils.findRequiredView(source, R.id.txt_already_login, "field 'txt_login'"), R.id.txt_already_login, "field 'txt_login'", TextView.class);
    target.txt_save = Utils.castView(Utils.findRequiredView(source, R.id.txt_save, "field 'txt_save'"), R.id.txt_save, "field 'txt_save'", TextView.class);
    target.edt_name = Utils.castView(Utils.findRequiredView(source, R.id.edt_name_signup, "field 'edt_name'"), R.id.edt_name_signup, "field 'edt_name'", EditText.class);
    target.edt_email = Utils.castView(Utils.findRequiredView(source, R.id.edt_email_signup, "field 'edt_email'"), R.id.edt_email_signup, "field 'edt_email'", EditText.class);
    target.edt_pwd = Utils.castView(Utils.findRequiredView(source, R.id.edt_pwd_signup, "field 'edt_pwd'"), R.id.edt_pwd_signup, "field 'edt_pwd'", EditText.class);
    target.edt_cfm_pwd = Utils.castView(Utils.findRequiredView(source, R.id.edt_cnfmPwd_signup, "field 'edt_cfm_pwd'"), R.id.edt_cnfmPwd_signup, "field 'edt_cfm_pwd'", EditText.class);
    target.terms_condition = Utils.castView(Utils.findRequiredView(source, R.id.terms_conditions, "field 'terms_condition'"), R.id.terms_conditions, "field 'terms_condition'", AppCompatCheckBox.class);
    target.learn_Register = Utils.castView(Utils.findRequiredView(source, R.id.txt_learn_register, "field 'learn_Register'"), R.id.txt_learn_register, "field 'learn_Register'", TextView.class);
    // btn_fb has no matching field; its only use is the click route to LoginFacebook.
    View view = Utils.findRequiredView(source, R.id.btn_fb, "method 'LoginFacebook'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LoginFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_google, "method 'LoginGoogle'");
    googleLoginView = view;
    // Debouncing means repeated quick taps on the button start one LoginGoogle call, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LoginGoogle();
      }
    });
  }

  /**
   * Only the two button listeners are cleared; the bound input fields on target remain set.
   */
  @Override
  @CallSuper
  public void unbind() {
    facebookLoginView.setOnClickListener(null);
    googleLoginView.setOnClickListener(null);
  }
}
