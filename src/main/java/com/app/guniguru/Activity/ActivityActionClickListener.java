package com.app.guniguru.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.guniguru.Fragment.FragmentMyEvents;
import com.pdv.guniguru.R;

/** Shared click listener; the id selects which action runs on the target. */
public final class ActivityActionClickListener implements View.OnClickListener {
  public final int id;
  public final Object target;

  public ActivityActionClickListener(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View source) {
    // Each id expects a specific target type, and a mismatched pair fails with ClassCastException.
    // Ids above 3, and negative ids, do nothing.
    switch (this.id) {
      case 0: {
        Activity activity = (ActivityResendActivationMail) target;
        activity.finish();
        break;
      }
      case 1: {
        Context context = ((LoginScreen.ForceUpdate) target).getScreen();
        // The catch covers only the first launch. If the web intent also has no handler, its
        // exception propagates.
        String packageName = context.getPackageName();
        // Open the store app, falling back to the web store page
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        break;
      }
      case 2: {
        ResetPassword resetPassword = (ResetPassword) target;
        resetPassword.startActivity(new Intent(resetPassword, LoginScreen.class));
        // finishAffinity clears this task's activities, so Back from the login screen does not
        // return here.
        resetPassword.finishAffinity();
        break;
      }
      case 3: {
        FragmentMyEvents events = (FragmentMyEvents) target;
        events.setMode("upcoming");
        MainActivity.selectedTab.setText(events.getResources().getString(R.string.upComing));
        // 8 is View.GONE. These static MainActivity views must already exist when this runs.
        MainActivity.filterDropdownLayout.setVisibility(View.GONE);
        events.refreshEvents();
        break;
      }
    }
  }
}
