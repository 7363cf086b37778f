/*
 * Shows an assignment's solutions. onCreate reads a JSON array from the Intent extra
 * AppConstants.ASSIGNMENT_DATA, parses it with Gson into AssignmentData objects and hands the list
 * to an AssignmentSolutionAdapter on the RecyclerView. The back image only finishes the activity.
 */
package com.app.guniguru.Activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.guniguru.Models.AssignmentData;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pdv.guniguru.R;

import app.ui.AssignmentSolutionAdapter;
import base.BaseActivity;
import ui.AppConstants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AssignmentSolutionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txt_title_name)
    AppCompatTextView txt_title_name;
    /**
     * Filled once in onCreate and passed to the adapter as the same list instance, so the adapter
     * reads exactly what was parsed.
     */
    public final ArrayList<AssignmentData> solutions = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_assignment_solution);
        ButterKnife.bind(this);

        String json = getIntent().getExtras().getString(AppConstants.ASSIGNMENT_DATA);
        // An anonymous TypeToken subclass keeps the generic element type at runtime, which a plain
        // List.class would lose to erasure. This lets Gson build AssignmentData elements instead
        // of maps.
        Type listType = new TypeToken<List<AssignmentData>>() {
        }.getType();
        solutions.addAll(new GsonBuilder().create().fromJson(json, listType));
        txt_title_name.setText(getResources().getString(R.string.solution));
        AssignmentSolutionAdapter assignmentFinishSolAdapter = new AssignmentSolutionAdapter(solutions);
        recyclerView.setAdapter(assignmentFinishSolAdapter);
    }

    @OnClick(R.id.img_back)
    public void onClikBack() {
        finish();
    }
}
