/*
 * Holds one follow record as Gson decodes it: the record id, a follower id and a user id,
 * timestamps as raw strings, and a deletedAt value that may be of any JSON type. The getters and
 * setters only read and replace fields.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataFollow {


    /**
     * The timestamps are kept as the JSON strings; nothing here parses or compares them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Typed Object, so a JSON null stays null, a string becomes a String and a number becomes a
     * Double; check the runtime type before using it.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * All three ids are primitive ints, so a missing key reads 0 and cannot be told from a real 0,
     * and a fractional JSON number fails to decode.
     */
    @SerializedName("follower_id")
    @Expose
    private int followerId;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private int userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public int getFollowerId() {
        return followerId;
    }

    public int getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setFollowerId(int followerId) {
        this.followerId = followerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }




}
