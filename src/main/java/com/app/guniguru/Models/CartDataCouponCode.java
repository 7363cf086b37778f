/*
 * Maps the response to a coupon code request through Gson: the same success, message and errors
 * envelope as the cart response, but with no data list and with CouponCodeMetaData as meta.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartDataCouponCode {

    @Expose
    @SerializedName("errors")
    private Object errors;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("meta")
    private CouponCodeMetaData meta;
    /**
     * A primitive boolean, so a missing or null key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    public Object getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public CouponCodeMetaData getMeta() {
        return meta;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeta(CouponCodeMetaData meta) {
        this.meta = meta;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
