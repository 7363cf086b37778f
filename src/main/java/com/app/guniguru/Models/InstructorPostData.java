/*
 * Holds one instructor post as Gson reads it from JSON. It has the post text, creation and update
 * times, a readable creation time supplied in the payload, the posting user, and a list of
 * attached files that uses the image model.
 */
package com.app.guniguru.Models;

import com.app.guniguru.Models.user.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InstructorPostData{
    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the payload's text as it came; nothing here derives it from createdAt.
     */
    public String getCreatedAtHumanReadable() {
        return createdAtHumanReadable;
    }

    public List<ImageData> getFiles() {
        return files;
    }

    public double getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UserData getUser() {
        return user;
    }

    public double getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtHumanReadable(String createdAtHumanReadable) {
        this.createdAtHumanReadable = createdAtHumanReadable;
    }

    public void setFiles(List<ImageData> files) {
        this.files = files;
    }

    public void setId(double id) {
        this.id = id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("created_at_human_readable")
    @Expose
    private String createdAtHumanReadable;

    /**
     * Both id and userId are primitive doubles, so an absent key reads as 0.0 and an id of 42
     * reads as 42.0.
     */
    @SerializedName("id")
    @Expose
    private double id;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user")
    @Expose
    private UserData user;
    @SerializedName("user_id")
    @Expose
    private double userId;

    /**
     * Starts empty, so a post without a files key can be looped over directly; an explicit JSON
     * null, or a call to setFiles(null), leaves it null.
     */
    @SerializedName("files")
    @Expose
    private List<ImageData> files= new ArrayList<ImageData>();



}
