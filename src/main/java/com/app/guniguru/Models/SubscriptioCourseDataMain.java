/*
 * Wraps a JSON response whose "data" key holds an array of course objects, which Gson reads into
 * an ArrayList of ProgramCourseData; a missing key leaves the list null.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscriptioCourseDataMain {

    @SerializedName("data")
    @Expose
    private ArrayList<ProgramCourseData> programCourseData;

    public ArrayList<ProgramCourseData> getProgramCourseData() {
        return programCourseData;
    }

    public void setProgramCourseData(ArrayList<ProgramCourseData> programCourseData) {
        this.programCourseData = programCourseData;
    }
}
