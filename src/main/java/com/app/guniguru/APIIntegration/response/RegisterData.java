/*
 * Gson model for a registration response envelope: a success flag, a message, and data, errors and
 * meta payloads whose shape is left open. Each field is read and written only through its own
 * getter and setter.
 */
package com.app.guniguru.APIIntegration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterData implements Serializable {

    @Expose
    @SerializedName("data")
    private Object data;
    @Expose
    @SerializedName("errors")
    private Object errors;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("meta")
    private Object meta;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public Object getData() {
        return data;
    }

    public Object getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public Object getMeta() {
        return meta;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeta(Object meta) {
        this.meta = meta;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
