/*
 * Holds one payment record from JSON: amounts, fee and tax, capture and refund state, contact
 * details, error fields and a nested acquirer_data object. Gson fills it by key, and the getters
 * and setters store values unchanged. Most numbers and flags are primitives, so a missing key
 * leaves 0 or false instead of null, and absence cannot be told from a real zero. Fields with no
 * fixed type are declared Object, so Gson chooses their runtime type from each JSON value.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class razorpayCaptureData {
    /**
     * Parsed recursively using razorpayAcquirerData's own field mappings; stays null when the key
     * is absent or the value is JSON null.
     */
    @SerializedName("acquirer_data")
    @Expose
    private razorpayAcquirerData acquirerData;
    /**
     * amount, amount_refunded, fee and tax are int. Gson fails the whole parse on a fractional
     * value such as 10.5 or a number above 2147483647, and a missing key reads as 0.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("amount_refunded")
    @Expose
    private int amountRefunded;
    /**
     * bank and the other Object fields take their type from the JSON value: String for text,
     * Double for numbers, Boolean, a map for objects, a list for arrays, or null.
     */
    @SerializedName("bank")
    @Expose
    private Object bank;
    /**
     * Primitive flag, so an absent key leaves false, the same as an explicit false. Its getter is
     * isCaptured(), which Gson never calls because it sets the field directly.
     */
    @SerializedName("captured")
    @Expose
    private boolean captured;
    @SerializedName("card_id")
    @Expose
    private String cardId;
    @SerializedName("contact")
    @Expose
    private String contact;
    /**
     * Read as int, so a value above 2147483647 fails parsing; no conversion to a date happens
     * here.
     */
    @SerializedName("created_at")
    @Expose
    private int createdAt;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("entity")
    @Expose
    private String entity;
    /**
     * The five error_* fields are Object, so callers get null when the JSON sends null. Any other
     * value must be type-checked before use.
     */
    @SerializedName("error_code")
    @Expose
    private Object errorCode;
    @SerializedName("error_description")
    @Expose
    private Object errorDescription;
    @SerializedName("error_reason")
    @Expose
    private Object errorReason;
    @SerializedName("error_source")
    @Expose
    private Object errorSource;
    @SerializedName("error_step")
    @Expose
    private Object errorStep;
    @SerializedName("fee")
    @Expose
    private int fee;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Like captured, defaults to false when missing and is read back through isInternational().
     */
    @SerializedName("international")
    @Expose
    private boolean international;
    @SerializedName("invoice_id")
    @Expose
    private Object invoiceId;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("refund_status")
    @Expose
    private Object refundStatus;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tax")
    @Expose
    private int tax;
    @SerializedName("vpa")
    @Expose
    private Object vpa;
    @SerializedName("wallet")
    @Expose
    private Object wallet;

    /**
     * Getters return the stored value as is. A map or list held in an Object field is returned by
     * reference, so a caller's changes to it show up in this object.
     */
    public razorpayAcquirerData getAcquirerData() {
        return acquirerData;
    }

    public int getAmount() {
        return amount;
    }

    public int getAmountRefunded() {
        return amountRefunded;
    }

    public Object getBank() {
        return bank;
    }

    public String getCardId() {
        return cardId;
    }

    public String getContact() {
        return contact;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getEntity() {
        return entity;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorDescription() {
        return errorDescription;
    }

    public Object getErrorReason() {
        return errorReason;
    }

    public Object getErrorSource() {
        return errorSource;
    }

    public Object getErrorStep() {
        return errorStep;
    }

    public int getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public Object getInvoiceId() {
        return invoiceId;
    }

    public String getMethod() {
        return method;
    }

    public String getOrderId() {
        return orderId;
    }

    public Object getRefundStatus() {
        return refundStatus;
    }

    public String getStatus() {
        return status;
    }

    public int getTax() {
        return tax;
    }

    public Object getVpa() {
        return vpa;
    }

    public Object getWallet() {
        return wallet;
    }

    public boolean isCaptured() {
        return captured;
    }

    public boolean isInternational() {
        return international;
    }

    public void setAcquirerData(razorpayAcquirerData acquirerData) {
        this.acquirerData = acquirerData;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountRefunded(int amountRefunded) {
        this.amountRefunded = amountRefunded;
    }

    public void setBank(Object bank) {
        this.bank = bank;
    }

    public void setCaptured(boolean captured) {
        this.captured = captured;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(Object errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setErrorReason(Object errorReason) {
        this.errorReason = errorReason;
    }

    public void setErrorSource(Object errorSource) {
        this.errorSource = errorSource;
    }

    public void setErrorStep(Object errorStep) {
        this.errorStep = errorStep;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setInvoiceId(Object invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundStatus(Object refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setVpa(Object vpa) {
        this.vpa = vpa;
    }

    public void setWallet(Object wallet) {
        this.wallet = wallet;
    }
}
