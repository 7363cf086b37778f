/*
 * Wraps an order history response as two lists, subscriptions and invoices, each parsed by Gson
 * into its element type. Both start null and stay null when their key is missing, so callers must
 * null-check before iterating. The getters return the stored lists directly.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryData {


    @SerializedName("subscription")
    @Expose
    private List<OrderHistorySubscriptionData> subscription = null;
    @SerializedName("invoices")
    @Expose
    private List<InvoiceData> invoices = null;

    public List<InvoiceData> getInvoices() {
        return invoices;
    }

    public List<OrderHistorySubscriptionData> getSubscription() {
        return subscription;
    }

    public void setInvoices(List<InvoiceData> invoices) {
        this.invoices = invoices;
    }

    public void setSubscription(List<OrderHistorySubscriptionData> subscription) {
        this.subscription = subscription;
    }
}
