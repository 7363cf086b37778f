/*
 * Describes one image or file entry as Gson reads it from JSON: a url and a full_url, a numeric
 * id, the owner's id and type, and a main-image flag. It is the element type of the image list in
 * the event model and of the file list in the instructor-post model.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageData {
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The full_url and url keys are stored as sent; nothing here builds one from the other.
     */
    @SerializedName("full_url")
    @Expose
    private String fullUrl;

    /**
     * The fields id, imageableId and isMain are boxed Doubles, so an absent key leaves null and a
     * JSON 1 reads as 1.0.
     */
    @SerializedName("id")
    @Expose
    private Double id;
    @SerializedName("imageable_id")
    @Expose
    private Double imageableId;
    @SerializedName("imageable_type")
    @Expose
    private String imageableType;
    /**
     * A numeric flag rather than a boolean, so a caller must null-check it before unboxing or
     * comparing it.
     */
    @SerializedName("is_main")
    @Expose
    private Double isMain;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("url")
    @Expose
    private String url;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public Double getId() {
        return id;
    }

    public Double getImageableId() {
        return imageableId;
    }

    public String getImageableType() {
        return imageableType;
    }

    public Double getIsMain() {
        return isMain;
    }

    public String getName() {
        return name;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setImageableId(Double imageableId) {
        this.imageableId = imageableId;
    }

    public void setImageableType(String imageableType) {
        this.imageableType = imageableType;
    }

    public void setIsMain(Double isMain) {
        this.isMain = isMain;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
