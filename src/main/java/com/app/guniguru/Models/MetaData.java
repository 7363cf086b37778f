package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the pagination "meta" of a paged list: the number of the last page and the
 * number of items over all pages.
 */
public class MetaData {

    @SerializedName("last_page")
    @Expose
    private int lastPage;
    @SerializedName("total")
    @Expose
    private int total;

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }

}
