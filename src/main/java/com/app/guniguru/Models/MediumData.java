/*
 * Describes one media record: an owning type and id, a library id, two URL forms, a Vimeo video
 * id, status, type, duration, a download flag and timestamps. Gson fills it from JSON by the keys
 * in @SerializedName, and the accessors store and return values without conversion.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediumData {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("mediastable_type")
    @Expose
    private String mediastableType;
    @SerializedName("mediastable_id")
    @Expose
    private Integer mediastableId;
    @SerializedName("media_library_id")
    @Expose
    private Integer mediaLibraryId;
    /**
     * url and full_url are stored independently. No method derives one from the other, so each
     * must come from the JSON.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("full_url")
    @Expose
    private String fullUrl;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("vimeo_video_id")
    @Expose
    private String vimeoVideoId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * duration is typed Object, so it may hold a number, a string or null depending on the JSON.
     * Check its type before casting.
     */
    @SerializedName("duration")
    @Expose
    private Object duration;
    /**
     * The download flag arrives as an Integer rather than a Boolean, so reading it as true or
     * false needs an explicit comparison. A missing key gives null, which throws if unboxed to
     * int.
     */
    @SerializedName("is_downloadable")
    @Expose
    private Integer is_downloadable;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * deleted_at is typed Object, unlike the String timestamps above, so it can hold a non-string
     * JSON value. It is null when the key is missing or null.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public Object getDuration() {
        return duration;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIs_downloadable() {
        return is_downloadable;
    }

    public Integer getMediaLibraryId() {
        return mediaLibraryId;
    }

    public Integer getMediastableId() {
        return mediastableId;
    }

    public String getMediastableType() {
        return mediastableType;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public String getVimeoVideoId() {
        return vimeoVideoId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDuration(Object duration) {
        this.duration = duration;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_downloadable(Integer is_downloadable) {
        this.is_downloadable = is_downloadable;
    }

    public void setMediaLibraryId(Integer mediaLibraryId) {
        this.mediaLibraryId = mediaLibraryId;
    }

    public void setMediastableId(Integer mediastableId) {
        this.mediastableId = mediastableId;
    }

    public void setMediastableType(String mediastableType) {
        this.mediastableType = mediastableType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVimeoVideoId(String vimeoVideoId) {
        this.vimeoVideoId = vimeoVideoId;
    }
}
