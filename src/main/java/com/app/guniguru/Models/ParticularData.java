package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one line of an invoice ("particulars" of InvoiceData): the name of what was
 * bought and the item itself, of which the order history shows the thumbnail and the
 * instructor's name.
 */
public class ParticularData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("item")
    @Expose
    private StoreCourseData item;

    public String getName() {
        return name;
    }

    public StoreCourseData getItem() {
        return item;
    }

}
