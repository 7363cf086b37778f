package com.app.guniguru.Models.crisp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the /api/getCrispStatus reply; its "data" says whether live chat is on and with
 * which key.
 */
public class CrispStatusResponse {

    @SerializedName("data")
    @Expose
    private CrispStatusData data;

    public CrispStatusData getData() {
        return data;
    }

}
