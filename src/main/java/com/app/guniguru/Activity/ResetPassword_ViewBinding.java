/*
 * Binds the reset-password screen's toolbar and three text inputs to a ResetPassword activity, and
 * routes taps on the reset button to onClickResetPassword. The button view is kept so unbind() can
 * remove its listener, which holds the activity, once the screen is done.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.pdv.guniguru.R;

public class ResetPassword_ViewBinding implements Unbinder {
  public final View resetPasswordView;

  /**
   * Every required lookup throws if the id is missing or the view has the wrong type, so binding
   * fails right away instead of leaving a null field.
   */
  @UiThread
  public ResetPassword_ViewBinding(ResetPassword target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailEditText = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'emailEditText'"), R.id.email, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'passwordEditText'"), R.id.password, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.castView(Utils.findRequiredView(source, R.id.confirmPassword, "field 'confirmPasswordEditText'"), R.id.confirmPassword, "field 'confirmPasswordEditText'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.resetPasswordButton, "method 'onClickResetPassword'");
    resetPasswordView = view;
    // Debounced so a quick double tap on the button triggers only one onClickResetPassword call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResetPassword();
      }
    });
  }

  /**
   * Only the button has a listener, so it is the only view that needs clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    resetPasswordView.setOnClickListener(null);
  }
}
