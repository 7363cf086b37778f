package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the /api/languages reply as the store's language filter reads it. Each entry is
 * a LanguageData with a selected flag, which is screen state only.
 */
public class LanguageModel {

    @SerializedName("data")
    @Expose
    private List<DetailData> languageList = new ArrayList<>();

    public List<DetailData> getLanguageList() {
        return languageList;
    }

    public static class DetailData extends LanguageData {

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

}
