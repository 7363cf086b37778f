/*
 * Holds the two fields of a JSON payload, crisp_key and crisp_status, which Gson fills by
 * reflection; the boxed Boolean stays null when the status key is missing.
 */
package com.app.guniguru.Models.crisp;

import com.google.gson.annotations.SerializedName;

public class CrispStatusData {

    @SerializedName("crisp_key")
    private String crispKey;

    @SerializedName("crisp_status")
    private Boolean crispStatus;

    public String getCrispKey() {
        return crispKey;
    }

    public Boolean getCrispStatus() {
        return crispStatus;
    }

    public void setCrispKey(String crispKey) {
        this.crispKey = crispKey;
    }

    public void setCrispStatus(Boolean crispStatus) {
        this.crispStatus = crispStatus;
    }
}
