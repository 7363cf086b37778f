/*
 * Lists each quiz question with its solution. onCreate decodes the JSON string passed under
 * QUIZ_DATA into QuizData objects and keeps them in quizList. It then hands that list to a
 * QuizSolutionAdapter on the bound RecyclerView.
 */
package com.app.guniguru.Activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.app.guniguru.Models.QuizData;
import com.pdv.guniguru.R;

import app.ui.QuizSolutionAdapter;
import base.BaseActivity;
import ui.AppConstants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuizSolutionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txt_title_name)
    AppCompatTextView txt_title_name;

    /**
     * Called through the binding class when the back image is tapped; closing returns to the
     * previous screen.
     */
    @OnClick
    public void onClikBack() {

        finish();
    }

    /**
     * Filled once in onCreate and then read by the adapter for display.
     */
    public final ArrayList quizList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_quiz_solution);
        ButterKnife.bind(this);

        String quizDataJson = getIntent().getExtras().getString(AppConstants.QUIZ_DATA);
        // The anonymous TypeToken subclass keeps the generic List<QuizData> type, which Gson needs
        // because erasure hides it from a plain class literal.
        Type listType = new TypeToken<List<QuizData>>() {
        }.getType();

        // The extra must hold a JSON array; each element becomes one QuizData entry, in order.
        quizList.addAll(new GsonBuilder().create().fromJson(quizDataJson, listType));


        txt_title_name.setText(getResources().getString(R.string.solution));

        QuizSolutionAdapter myAdapter = new QuizSolutionAdapter(quizList);
        recyclerView.setAdapter(myAdapter);
    }

}
