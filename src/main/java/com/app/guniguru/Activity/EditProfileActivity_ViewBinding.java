/*
 * Connects EditProfileActivity's form to its layout. Seventeen fields are looked up by the id of
 * the same name and cast to their declared types, and four views each get their own debounced
 * click listener. The photo and birth-date listeners attach to fields assigned above them, so
 * those assignments must come first. Save and back are found only to take a listener.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pdv.guniguru.R;

/**
 * Binds EditProfileActivity's form (each id is its field's name) and wires its four click handlers:
 * the photo (selectImage), the birth date (selectBirthDate), save (onCilckSave) and back
 * (onClickBack).
 */
public class EditProfileActivity_ViewBinding implements Unbinder {

  /**
   * Runs on the UI thread with the inflated layout. A missing id throws IllegalStateException, so
   * the fields after it are never set.
   */
  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", AppCompatImageView.class);
    target.spnrTimeZone = Utils.findRequiredViewAsType(source, R.id.spnrTimeZone, "field 'spnrTimeZone'", AppCompatSpinner.class);
    target.spnrCurrency = Utils.findRequiredViewAsType(source, R.id.spnrCurrency, "field 'spnrCurrency'", AppCompatSpinner.class);
    target.spnrLanguage = Utils.findRequiredViewAsType(source, R.id.spnrLanguage, "field 'spnrLanguage'", AppCompatSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", AppCompatSpinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", AppCompatSpinner.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'spinnerGender'", AppCompatSpinner.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextInputEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextInputEditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", TextInputEditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextInputEditText.class);
    target.et_instagram = Utils.findRequiredViewAsType(source, R.id.et_instagram, "field 'et_instagram'", TextInputEditText.class);
    target.et_youtube = Utils.findRequiredViewAsType(source, R.id.et_youtube, "field 'et_youtube'", TextInputEditText.class);
    target.et_twitter = Utils.findRequiredViewAsType(source, R.id.et_twitter, "field 'et_twitter'", TextInputEditText.class);
    target.et_birthdate = Utils.findRequiredViewAsType(source, R.id.et_birthdate, "field 'et_birthdate'", TextInputEditText.class);
    target.et_facebook = Utils.findRequiredViewAsType(source, R.id.et_facebook, "field 'et_facebook'", TextInputEditText.class);
    // Debounced: a second tap before the main thread's next pass is dropped, so a double tap calls
    // selectImage once.
    target.img_profile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImage();
      }
    });
    // The birth-date field is a text input, but a click on it runs selectBirthDate.
    target.et_birthdate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBirthDate();
      }
    });
    // The save button has no field on the target; the quoted text names the handler in the
    // missing-view error.
    Utils.findRequiredView(source, R.id.txt_save, "method 'onCilckSave'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCilckSave();
      }
    });
    Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  /**
   * Nothing is undone here: the four listeners stay attached and the fields keep their views after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
