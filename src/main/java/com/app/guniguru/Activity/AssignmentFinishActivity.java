/*
 * Completion screen for an assignment. It keeps the assignment JSON passed in under
 * AppConstants.ASSIGNMENT_DATA and forwards it unchanged to AssignmentSolutionActivity when the
 * solution button is pressed. Either back control closes it with RESULT_OK.
 */
package com.app.guniguru.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdv.guniguru.R;

import base.BaseActivity;
import ui.AppConstants;

public class AssignmentFinishActivity extends BaseActivity {

    @BindView(R.id.btn_view_solution)
    AppCompatTextView btn_view_solution;
    public String payload;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_assignment_finish);
        ButterKnife.bind(this);
        payload = getIntent().getExtras().getString(AppConstants.ASSIGNMENT_DATA);
    }

    @OnClick(R.id.btn_view_solution)
    public void onClickSolution() {
        Intent intent = new Intent(this, AssignmentSolutionActivity.class);
        intent.putExtra(AppConstants.ASSIGNMENT_DATA, payload);
        startActivity(intent);
    }

    /**
     * Both the back-to-curriculum button and the back image land here, so a caller waiting for a
     * result sees RESULT_OK either way.
     */
    @OnClick({R.id.btn_back_to_curriculum, R.id.img_back})
    public void onCLIckNext() {
        setResult(RESULT_OK);
        finish();
    }

}
