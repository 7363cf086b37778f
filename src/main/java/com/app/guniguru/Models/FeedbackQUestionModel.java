package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the /api/configs/ratings/questions reply. Each question has the text to show
 * (value) and the id that the feedback answer names (title).
 */
public class FeedbackQUestionModel {

    @SerializedName("data")
    @Expose
    private List<QuestionData> data = new ArrayList<>();

    public List<QuestionData> getData() {
        return data;
    }

    public static class QuestionData {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("value")
        @Expose
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

    }

}
