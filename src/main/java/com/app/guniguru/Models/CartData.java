/*
 * Maps the cart response envelope through Gson: a success flag, a message, an untyped errors
 * value, the list of cart entries and a meta object holding the computed totals.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartData {

    /**
     * Created empty so a response without the key leaves an empty list rather than null; an
     * explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("data")
    private List<CartDatumData> data = new ArrayList<>();
    /**
     * Typed as Object, so Gson fills it with whatever shape arrives: null, a String, a Double, a
     * List or a map.
     */
    @Expose
    @SerializedName("errors")
    private Object errors;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("meta")
    private CartMetaData meta;
    @Expose
    @SerializedName("success")
    private boolean success;

    public List<CartDatumData> getData() {
        return data;
    }

    public Object getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public CartMetaData getMeta() {
        return meta;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<CartDatumData> data) {
        this.data = data;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeta(CartMetaData meta) {
        this.meta = meta;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
