package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/resumeLecture: where playback of a lecture stopped, as a clock text and in
 * seconds, when, and whether the course was opened as a purchase or through a subscription
 * (type).
 */
public final class ResumeLectureRequest {

    public ResumeLectureRequest(String lectureId, String time, String courseId, String date, String timeInSeconds, String type){
        super();
        this.lectureId = lectureId;
        this.time = time;
        this.courseId = courseId;
        this.date = date;
        this.timeInSeconds = timeInSeconds;
        this.type = type;
    }

    @Expose
    @SerializedName("lecture_id")
    String lectureId;

    @Expose
    @SerializedName("time")
    String time;

    @Expose
    @SerializedName("course_id")
    String courseId;

    @Expose
    @SerializedName("date")
    String date;

    @Expose
    @SerializedName("time_in_seconds")
    String timeInSeconds;

    @Expose
    @SerializedName("type")
    String type;

}
