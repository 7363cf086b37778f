/*
 * Binds BasicInformationActivity's form. It fills the target's mobile number, gender, birthdate,
 * country, state, city and skip fields by id and attaches debounced listeners to the birthdate,
 * country, state, city, skip and save views, keeping each of those views in a final field.
 * Country, state and city each have a text view that takes the click and a separate spinner field
 * that gets no listener here. A missing or mistyped view makes Utils throw IllegalStateException
 * partway through, leaving the earlier fields already set.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class BasicInformationActivity_ViewBinding implements Unbinder {
  public final View birthdateView;

  public final View countryView;

  public final View stateView;

  public final View cityView;

  public final View skipView;

  public final View saveView;

  @UiThread
  public BasicInformationActivity_ViewBinding(BasicInformationActivity target, View source) {
    View view;
    target.mobile_number = Utils.castView(Utils.findRequiredView(source, R.id.bi_edt_mobile_num, "field 'mobile_number'"), R.id.bi_edt_mobile_num, "field 'mobile_number'", EditText.class);
    target.gender = Utils.castView(Utils.findRequiredView(source, R.id.bi_gender, "field 'gender'"), R.id.bi_gender, "field 'gender'", AppCompatSpinner.class);
    // The birthdate text view is both a field and the click target, and its click calls
    // onclickBirthdate.
    view = Utils.findRequiredView(source, R.id.bi_birthdate, "field 'birthdate' and method 'onclickBirthdate'");
    target.birthdate = Utils.castView(view, R.id.bi_birthdate, "field 'birthdate'", TextView.class);
    birthdateView = view;
    view.setOnClickListener(new BasicInformationBirthdateClickListener(target));
    view = Utils.findRequiredView(source, R.id.textCountry, "field 'textCountry' and method 'OnClickcountry'");
    target.textCountry = Utils.castView(view, R.id.textCountry, "field 'textCountry'", AppCompatTextView.class);
    countryView = view;
    view.setOnClickListener(new BasicInformationCountryClickListener(target));
    target.spinnerCountry = Utils.castView(Utils.findRequiredView(source, R.id.spinnerCountry, "field 'spinnerCountry'"), R.id.spinnerCountry, "field 'spinnerCountry'", AppCompatSpinner.class);
    target.spinnerState = Utils.castView(Utils.findRequiredView(source, R.id.spinnerState, "field 'spinnerState'"), R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.textState, "field 'textState' and method 'OnClickstate'");
    target.textState = Utils.castView(view, R.id.textState, "field 'textState'", AppCompatTextView.class);
    stateView = view;
    view.setOnClickListener(new BasicInformationStateClickListener(target));
    target.spinnerCity = Utils.castView(Utils.findRequiredView(source, R.id.spinnerCity, "field 'spinnerCity'"), R.id.spinnerCity, "field 'spinnerCity'", AppCompatSpinner.class);
    // The view id is textCity but the target field is textcity, and the description string uses
    // the field name, so an error message would show textcity.
    view = Utils.findRequiredView(source, R.id.textCity, "field 'textcity' and method 'OnClickcity'");
    target.textcity = Utils.castView(view, R.id.textCity, "field 'textcity'", AppCompatTextView.class);
    cityView = view;
    view.setOnClickListener(new BasicInformationCityClickListener(target));
    view = Utils.findRequiredView(source, R.id.bi_txt_skip, "field 'skipButton' and method 'onClickSkip'");
    target.skipButton = Utils.castView(view, R.id.bi_txt_skip, "field 'skipButton'", TextView.class);
    skipView = view;
    view.setOnClickListener(new BasicInformationSkipClickListener(target));
    // The save button is only a click target: no target field holds it, and saveView is the only
    // reference kept here.
    view = Utils.findRequiredView(source, R.id.bi_txt_save, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new BasicInformationSaveClickListener(target));
  }

  @Override
  public void unbind() {
    // Bound views and listeners are kept for the activity's lifetime.
  }
}
