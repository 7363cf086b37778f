/*
 * Read-only once Gson has filled it from the order history reply, since it has getters and no
 * setters. A key that is absent or null leaves an object field null and a primitive field at 0 or
 * false, because Gson skips nulls for primitives. A null id handed to OrderHistoryModel through
 * its Double setter becomes 0 there.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one subscription in the order history ("subscription" of OrderHistoryData). The
 * id is a Double like the other subscription models, because the cancel call takes a double.
 */
public class OrderHistorySubscriptionData {

    /**
     * A JSON number such as 17 comes back as 17.0 in a Double; getId returns null when the key is
     * missing.
     */
    @SerializedName("id")
    @Expose
    private Double id;
    /**
     * Reads 0 when the key is absent or null.
     */
    @SerializedName("subscription_plan_id")
    @Expose
    private int subscriptionPlanId;
    @SerializedName("subscription_plan_name")
    @Expose
    private String subscriptionPlanName;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_string")
    @Expose
    private String status_string;
    @SerializedName("purchased_on")
    @Expose
    private String purchasedOn;
    @SerializedName("next_renewal_date")
    @Expose
    private String nextRenewalDate;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * A nested object from the reply; it is null when the reply has no currency.
     */
    @SerializedName("currency")
    @Expose
    private CurrencyData currency;
    @SerializedName("invoice_pdf")
    @Expose
    private String invoice_pdf;
    /**
     * A primitive, so a reply without this key reads as not expired.
     */
    @SerializedName("is_expired_by_renew_date")
    @Expose
    private boolean is_expired_by_renew_date;

    public Double getId() {
        return id;
    }

    public int getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    public String getSubscriptionPlanName() {
        return subscriptionPlanName;
    }

    public String getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_string() {
        return status_string;
    }

    public String getPurchasedOn() {
        return purchasedOn;
    }

    public String getNextRenewalDate() {
        return nextRenewalDate;
    }

    public String getTotal() {
        return total;
    }

    public CurrencyData getCurrency() {
        return currency;
    }

    public String getInvoice_pdf() {
        return invoice_pdf;
    }

    public boolean isIs_expired_by_renew_date() {
        return is_expired_by_renew_date;
    }

}
