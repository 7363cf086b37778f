/*
 * Builds the JSON body for submitting a user's answer to a course assignment, with each field
 * written under the snake_case key in its SerializedName.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AssignmentAnswerRequest {

    public AssignmentAnswerRequest(String userId, String answer, int courseAssignmentId){
        super();
        this.userId = userId;
        this.answer = answer;
        // Status is fixed to active for every instance, and no constructor argument can change it.
        this.status = "active";
        this.courseAssignmentId = courseAssignmentId;
    }

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("answer")
    private String answer;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("course_assignment_id")
    private int courseAssignmentId;
}
