/*
 * A mutable row with no logic beyond the id conversion: the code that builds the order history
 * list fills it through the setters, and the list and renew screens read it back through the
 * getters. Nothing is checked, so any field left unset keeps Java's default of 0, false or null.
 * No field carries @SerializedName, so under Gson's default naming the JSON the renew screen gets
 * uses the field names as spelled here.
 */
package com.app.guniguru.Models;

/**
 * One row of the order history list, built on the device from a subscription or an invoice. A
 * subscription row carries the plan fields; an invoice row carries the instructor and the item's
 * thumbnail. The renew screen gets a row as Gson JSON and reads it back.
 */
public class OrderHistoryModel {

    private int id;
    /**
     * Tells the two kinds of row apart; it stays false unless a builder calls
     * setSubscription(true).
     */
    private boolean subscription;
    private String title;
    private String url;
    private String intructorBy;
    private String purchasedOn;
    private String duration;
    private String renewalDate;
    /**
     * Price and total are kept as text, so the row does no arithmetic or rounding on them.
     */
    private String price;
    private String total;
    private String invoicePdf;
    private String status;
    private String status_string;
    private String type;
    private String payment_type;
    private String subscription_plan_name;
    /**
     * An int, so a row that never sets it reads 0 rather than null.
     */
    private int subscription_plan_id;
    /**
     * Starts false unless a builder copies the subscription's flag of the same name.
     */
    private boolean is_expired_by_renew_date;

    public int getId() {
        return id;
    }

    /**
     * Takes a plain int as is; a call with a Double, or with a null literal, resolves to the
     * overload below instead.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Subscription ids arrive as Double; the row keeps them as int, as the renew screen sends it.
     */
    public void setId(Double id) {
        // Null becomes 0 and intValue drops any fraction, so 42.0 gives 42 and 42.9 also gives 42.
        this.id = id == null ? 0 : id.intValue();
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntructorBy() {
        return intructorBy;
    }

    public void setIntructorBy(String intructorBy) {
        this.intructorBy = intructorBy;
    }

    public String getPurchasedOn() {
        return purchasedOn;
    }

    public void setPurchasedOn(String purchasedOn) {
        this.purchasedOn = purchasedOn;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInvoicePdf() {
        return invoicePdf;
    }

    public void setInvoicePdf(String invoicePdf) {
        this.invoicePdf = invoicePdf;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_string() {
        return status_string;
    }

    public void setStatus_string(String status_string) {
        this.status_string = status_string;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getSubscription_plan_name() {
        return subscription_plan_name;
    }

    public void setSubscription_plan_name(String subscription_plan_name) {
        this.subscription_plan_name = subscription_plan_name;
    }

    public int getSubscription_plan_id() {
        return subscription_plan_id;
    }

    public void setSubscription_plan_id(int subscription_plan_id) {
        this.subscription_plan_id = subscription_plan_id;
    }

    public void setIs_expired_by_renew_date(boolean is_expired_by_renew_date) {
        this.is_expired_by_renew_date = is_expired_by_renew_date;
    }

}
