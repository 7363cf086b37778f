/*
 * Reads the same "commission" and "instructor" keys as TotalAmountBifurcation, but into Integer,
 * so 12 or 12.0 parse while a fractional 12.5 makes Gson throw; absent keys stay null.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalAmoutBifurationData {

    @SerializedName("commission")
    @Expose
    private Integer commission;
    @SerializedName("instructor")
    @Expose
    private Integer instructor;

    public Integer getCommission() {
        return commission;
    }

    public Integer getInstructor() {
        return instructor;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public void setInstructor(Integer instructor) {
        this.instructor = instructor;
    }
}
