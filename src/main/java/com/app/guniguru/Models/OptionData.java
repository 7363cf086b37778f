/*
 * Holds one option's text together with a Boolean read from the "answer" key. That Boolean is null
 * when the key is missing, so unboxing it without a check throws NullPointerException.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionData {
    @SerializedName("option")
    @Expose
    private String option;
    @SerializedName("answer")
    @Expose
    private Boolean answer;

    public Boolean getAnswer() {
        return answer;
    }

    public String getOption() {
        return option;
    }

    public void setAnswer(Boolean answer) {
        this.answer = answer;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
