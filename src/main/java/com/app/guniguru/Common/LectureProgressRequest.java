/*
 * Pairs a lecture id with a progress value, both strings, written as lecture_id and progress for a
 * progress update body.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LectureProgressRequest {

    public LectureProgressRequest(String lectureId, String progress){
        super();
        this.lectureId = lectureId;
        this.progress = progress;
    }

    @Expose
    @SerializedName("lecture_id")
    String lectureId;

    @Expose
    @SerializedName("progress")
    String progress;

}
