/*
 * Receives a parsed server response envelope made of a success flag, a message, data, meta and
 * errors; the getters expose success, message, data and meta.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnObject {
    @Expose
    @SerializedName("errors")
    private String errors;
    @Expose
    @SerializedName("meta")
    private Object meta;
    @Expose
    @SerializedName("data")
    private Object data;
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Data and meta are typed Object, so Gson fills them with generic maps, lists or primitives,
     * and callers must convert them to concrete types.
     */
    public final Object getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Object getMeta() {
        return this.meta;
    }

    /**
     * Boolean is boxed, so it returns null when the response has no success key.
     */
    public final Boolean getSuccess() {
        return this.success;
    }
}
