/*
 * Holds an order object from JSON (id, amount fields, currency, receipt, attempts and status).
 * Gson fills it by key, and plain accessors keep every value as a String.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class razorpayOrderData {
        /**
         * Every field is a String, so Gson turns JSON numbers into their text: an amount of 50000
         * reads as "50000" and an amount_due of 0 as "0". Parse them before doing arithmetic; a
         * missing key gives null.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("amount_due")
        @Expose
        private String amount_due;
        @SerializedName("amount_paid")
        @Expose
        private String amount_paid;
        /**
         * attempts is also text, so compare it after Integer.parseInt rather than as a string,
         * where "10" sorts before "9".
         */
        @SerializedName("attempts")
        @Expose
        private String attempts;
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("entity")
        @Expose
        private String entity;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("receipt")
        @Expose
        private String receipt;
        @SerializedName("status")
        @Expose
        private String status;

    public String getAmount() {
        return amount;
    }

    public String getAmount_due() {
        return amount_due;
    }

    public String getAmount_paid() {
        return amount_paid;
    }

    public String getAttempts() {
        return attempts;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEntity() {
        return entity;
    }

    public String getId() {
        return id;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_due(String amount_due) {
        this.amount_due = amount_due;
    }

    public void setAmount_paid(String amount_paid) {
        this.amount_paid = amount_paid;
    }

    public void setAttempts(String attempts) {
        this.attempts = attempts;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
