/*
 * Wraps the course_quiz_id array of a JSON response as a list of CourseQuizIdData, which stays
 * null when the key is absent.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerData {
    @SerializedName("course_quiz_id")
    @Expose
    private List<CourseQuizIdData> courseQuizId = null;

    public List<CourseQuizIdData> getCourseQuizId() {
        return courseQuizId;
    }

    public void setCourseQuizId(List<CourseQuizIdData> courseQuizId) {
        this.courseQuizId = courseQuizId;
    }

}
