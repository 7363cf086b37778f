/*
 * Builds a course enrollment body with type fixed to free; user_id is sent as a quoted string,
 * while course_id is sent as a JSON number.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FreeCourseEnrollmentRequest {

    public FreeCourseEnrollmentRequest(int courseId, String userId){
        super();
        this.userId = userId;
        this.courseId= courseId;
        this.type = "free";
    }
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("course_id")
    private int courseId;

    @Expose
    @SerializedName("type")
    private String type;

}
