package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson model of the /api/azure-get-signed-url/{id} reply: signed stream URLs keyed by resolution
 * (e.g. "1280x720"), plus "main" for the default stream. Gson keeps the keys in the reply's order.
 */
public class VideoUrlsResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("urls")
    @Expose
    private Map<String, String> urls;

    public String getMessage() {
        return message;
    }

    public Map<String, String> getUrls() {
        return urls;
    }

}
