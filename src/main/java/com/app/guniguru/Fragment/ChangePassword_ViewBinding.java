/*
 * Wires a ChangePassword target to its inflated layout. The constructor looks up three edit texts
 * and one text view under root by id and casts each into the matching target field. It also hooks
 * the text view to onClickChangePsw through a ChangePasswordClickListener. unbind only removes
 * that listener and leaves the target fields set.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class ChangePassword_ViewBinding implements Unbinder {
  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target, View root) {
    // Utils.findRequiredView throws an IllegalStateException naming the field when root lacks the
    // id, and castView does the same when the view has another type.
    target.edt_curnt_psw = Utils.castView(Utils.findRequiredView(root, R.id.edt_curnt_psw, "field 'edt_curnt_psw'"), R.id.edt_curnt_psw, "field 'edt_curnt_psw'", AppCompatEditText.class);
    target.edt_new_pwd = Utils.castView(Utils.findRequiredView(root, R.id.edt_new_pwd, "field 'edt_new_pwd'"), R.id.edt_new_pwd, "field 'edt_new_pwd'", AppCompatEditText.class);
    target.edt_conf_pwd = Utils.castView(Utils.findRequiredView(root, R.id.edt_conf_pwd, "field 'edt_conf_pwd'"), R.id.edt_conf_pwd, "field 'edt_conf_pwd'", AppCompatEditText.class);
    View _txt_change_psw = Utils.findRequiredView(root, R.id.txt_change_psw, "field 'txt_change_psw' and method 'onClickChangePsw'");
    target.txt_change_psw = Utils.castView(_txt_change_psw, R.id.txt_change_psw, "field 'txt_change_psw'", AppCompatTextView.class);
    // The uncast view is kept so unbind can reach it after the constructor returns.
    this.txtChangePswView = _txt_change_psw;
    _txt_change_psw.setOnClickListener(new ChangePasswordClickListener(target));
  }

  public final View txtChangePswView;

  @Override
  public void unbind() {
    // Detaches the click listeners attached above.
    txtChangePswView.setOnClickListener(null);
  }
}
