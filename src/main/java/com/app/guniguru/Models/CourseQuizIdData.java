/*
 * Holds one quiz entry as Gson decodes it: an id, the list of option strings and a result string,
 * each bound to the JSON key of the same name.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseQuizIdData {

    /**
     * A String, so a numeric JSON id is kept as text: 7 becomes "7".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("options")
    @Expose
    private List<String> options = null;
    @SerializedName("result")
    @Expose
    private String result;

    public String getId() {
        return id;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getResult() {
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setResult(String result) {
        this.result = result;
    }


}
