/*
 * Holds two numeric amounts that Gson reads from the "commission" and "instructor" keys. Both are
 * Double, so fractional values such as 12.5 parse, and absent keys stay null.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalAmountBifurcation {
    @SerializedName("commission")
    @Expose
    private Double commission;
    @SerializedName("instructor")
    @Expose
    private Double instructor;

    public Double getCommission() {
        return commission;
    }

    public Double getInstructor() {
        return instructor;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public void setInstructor(Double instructor) {
        this.instructor = instructor;
    }
}
