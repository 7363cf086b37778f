/*
 * Toggles MainActivity's static filter dropdown between VISIBLE and GONE on click when type is 0.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import com.app.guniguru.Activity.MainActivity;

public final class SwitchClickListener implements View.OnClickListener {
  // Selects which click action this listener performs
  public final int type;

  public SwitchClickListener(int type) {
    this.type = type;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0:
        {
          // Any state other than VISIBLE, including INVISIBLE, counts as hidden and becomes
          // VISIBLE.
          if (MainActivity.filterDropdownLayout.getVisibility() == View.VISIBLE) {
            MainActivity.filterDropdownLayout.setVisibility(View.GONE);
          } else {
            MainActivity.filterDropdownLayout.setVisibility(View.VISIBLE);
          }
          return;
        }
      // Any type other than 0 does nothing.
      default:
        return;
    }
  }
}
