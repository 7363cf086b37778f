/*
 * Handles the keyboard search action for a fragment chosen by type. With type 0, the fragment is
 * cast to Tab_Cources; an empty search box shows a prompt, and any other text calls loadCourses.
 * Any other type returns false, so the editor treats the action normally.
 */
package com.app.guniguru.Fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pdv.guniguru.R;

import ui.AppConstants;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  // Selects which fragment's editor action is handled
  public final int type;

  public final Fragment fragment;

  public SearchEditorActionListener(Fragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    switch (type){
      case 0 : {
        // The cast throws ClassCastException if a type-0 listener was built with a fragment that
        // is not a Tab_Cources.
        Tab_Cources tabCources = (Tab_Cources)fragment;
          boolean handldevent = false;
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handldevent = true;
            if (tabCources.et_search.getText().toString().isEmpty()) {
              AppConstants.showMessage(tabCources.activity, tabCources.getResources().getString(R.string.pleaseEnterSearchText));
            } else {
              // Unlike the Tab_MyProgram search, this path reloads without resetting any page
              // counter.
              tabCources.loadCourses();
            }
          }
          return handldevent;

      }
      // Any other type leaves the action to the default editor handling.
      default : {
        return false;
      }
    }
  }
}
