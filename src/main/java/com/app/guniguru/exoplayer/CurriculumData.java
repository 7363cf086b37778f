package com.app.guniguru.exoplayer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the /api/getVideoToken reply: the streaming token with its type and course, and
 * info on the course's media (its id, name and streaming URL). The fields are public because the
 * callers read them directly.
 */
public class CurriculumData {

    @SerializedName("data")
    @Expose
    public TokenData data;
    @SerializedName("info")
    @Expose
    public InfoData info;

    public static class TokenData {

        @SerializedName("token")
        @Expose
        public String token;
        @SerializedName("token_type")
        @Expose
        public String tokenType;
        @SerializedName("course_id")
        @Expose
        public String courseId;

    }

    public static class InfoData {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("url")
        @Expose
        public String url;

    }

}
