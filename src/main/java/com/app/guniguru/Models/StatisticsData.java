/*
 * Holds counts of correct, incorrect and total answers plus a percentage, read by Gson from JSON
 * and nested in QuizResultData. No value here is derived from another, so each one is exactly as
 * sent.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticsData {

    /**
     * The int counts stay at 0 when their key is missing or null, so 0 may mean the value was
     * absent.
     */
    @SerializedName("correct_answers_count")
    @Expose
    private int correctAnswersCount;

    @SerializedName("incorrect_answers_count")
    @Expose
    private int incorrectAnswersCount;

    /**
     * Boxed Double, so it stays null when absent and a JSON 75 reads as 75.0. Unboxing a null
     * value throws NullPointerException.
     */
    @SerializedName("percentage")
    @Expose
    private Double percentage;

    @SerializedName("total_answers_count")
    @Expose
    private int totalAnswersCount;


    public int getCorrectAnswersCount() {
        return correctAnswersCount;
    }

    public int getIncorrectAnswersCount() {
        return incorrectAnswersCount;
    }

    public Double getPercentage() {
        return percentage;
    }

    public int getTotalAnswersCount() {
        return totalAnswersCount;
    }

    public void setCorrectAnswersCount(int correctAnswersCount) {
        this.correctAnswersCount = correctAnswersCount;
    }

    public void setIncorrectAnswersCount(int incorrectAnswersCount) {
        this.incorrectAnswersCount = incorrectAnswersCount;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public void setTotalAnswersCount(int totalAnswersCount) {
        this.totalAnswersCount = totalAnswersCount;
    }
}
