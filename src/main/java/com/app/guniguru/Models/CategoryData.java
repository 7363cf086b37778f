package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one category from /api/categories, with its sub-categories. The selected flag is
 * screen state only: the filter and category screens set it, and the server never sends it.
 */
public class CategoryData {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sub_categories")
    @Expose
    private List<SubCategoryData> subCategoryData = new ArrayList<>();

    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubCategoryData> getSubCategoryData() {
        return subCategoryData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
