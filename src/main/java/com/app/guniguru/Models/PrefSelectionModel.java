/*
 * Gson fills the list once per reply; after that only an entry's selected flag changes, through
 * setSelected, as every other field has just a getter.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the /api/interestAreas reply: the interest areas a new user picks from. The
 * selected flag is screen state only.
 */
public class PrefSelectionModel {

    /**
     * The initializer runs through the implicit no-arg constructor, so a reply without data yields
     * an empty list; an explicit null data replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private List<DetailData> detailDataList = new ArrayList<>();

    public List<DetailData> getDetailDataList() {
        return detailDataList;
    }

    public static class DetailData {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("image")
        @Expose
        private String image;

        /**
         * Starts false on every parse.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

}
