package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one sub-category, as listed under a category and as courses and e-books embed it
 * under "sub_category" (there with its parent category). The isselected flag is screen state
 * only; Kotlin reads it both as isIsselected and as isselected.
 */
public class SubCategoryData {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("category")
    @Expose
    private CategoryData category;

    private boolean isselected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CategoryData getCategory() {
        return category;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public boolean getIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

}
