/*
 * Wraps one status string as a JSON object with the single key status, for a status update body.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StatusRequest {

    public StatusRequest(String status){
        super();
        this.status = status;
    }

    @Expose
    @SerializedName("status")
    private String status;
}
