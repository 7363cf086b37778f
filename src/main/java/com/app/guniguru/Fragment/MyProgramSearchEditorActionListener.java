/*
 * Runs a Tab_MyProgram search when the keyboard's search action fires. Empty text shows a prompt;
 * otherwise the fragment resets to page 1 and reloads.
 */
package com.app.guniguru.Fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pdv.guniguru.R;

import ui.AppConstants;

public final class MyProgramSearchEditorActionListener implements TextView.OnEditorActionListener {
  public final Tab_MyProgram program;

  public MyProgramSearchEditorActionListener(Tab_MyProgram program) {
    this.program = program;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
   boolean handldevent = false;
   if (actionId == EditorInfo.IME_ACTION_SEARCH){
     handldevent = true;
     if (program.et_search.getText().toString().isEmpty()){
       AppConstants.showMessage(program.activity, program.getResources().getString(R.string.pleaseEnterSearchText));
     }else {
       // Paging restarts at 1 so that a new query does not continue from an earlier result page.
       program.page=1;
       program.loadPrograms();
     }
   }
    // Returns true only for the search action, so other actions keep their default editor
    // handling.
    return handldevent;
  }
}
