/*
 * Describes one invoice: identifiers, discount and tax figures, totals, timestamps, a PDF link,
 * the currency and a list of line items. Gson fills the fields from the snake_case keys named in
 * @SerializedName, and the class only stores and returns them. Money and dates stay as strings, so
 * any arithmetic or date handling belongs to the caller.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceData {

    /**
     * The id is a primitive int, so an invoice whose JSON lacks "id" reads back as 0 rather than
     * null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("txn_id")
    @Expose
    private String txnId;
    /**
     * These three ids are boxed Doubles, so a JSON value 42 arrives as 42.0 and must be converted,
     * for example with intValue(), before use as a whole number. A missing key leaves null, and
     * unboxing that throws NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Double userId;
    @SerializedName("currency_id")
    @Expose
    private Double currencyId;
    @SerializedName("cart_id")
    @Expose
    private Double cartId;
    /**
     * The discount, tax and total figures are kept as strings, so a value like "12.50" must be
     * parsed before any comparison or arithmetic. Parsing null or non-numeric text with
     * Double.parseDouble throws.
     */
    @SerializedName("discount_code")
    @Expose
    private String discountCode;
    @SerializedName("discount_value")
    @Expose
    private String discountValue;
    @SerializedName("sub_total")
    @Expose
    private String subTotal;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("tax_value")
    @Expose
    private String taxValue;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * purchased_on, created_at and updated_at are raw text. No format is fixed here, so parsing
     * them depends on the format the server sends.
     */
    @SerializedName("purchased_on")
    @Expose
    private String purchasedOn;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("invoice_pdf")
    @Expose
    private String invoicePdf;
    /**
     * A primitive boolean, so a missing key reads as false. Its getter name,
     * isIs_expired_by_renew_date, is built from the field name.
     */
    @SerializedName("is_expired_by_renew_date")
    @Expose
    private boolean is_expired_by_renew_date;
    @SerializedName("currency")
    @Expose
    private CurrencyData currency;
    /**
     * Starts as null and stays null when "particulars" is missing or null in the JSON, so callers
     * must null-check before iterating.
     */
    @SerializedName("particulars")
    @Expose
    private List<ParticularData> particulars = null;

    public Double getCartId() {
        return cartId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CurrencyData getCurrency() {
        return currency;
    }

    public Double getCurrencyId() {
        return currencyId;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public int getId() {
        return id;
    }

    public String getInvoicePdf() {
        return invoicePdf;
    }

    /**
     * Returns the stored list itself, so any change made through it shows up in this invoice.
     */
    public List<ParticularData> getParticulars() {
        return particulars;
    }

    public String getPurchasedOn() {
        return purchasedOn;
    }

    public String getStatus() {
        return status;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public String getTotal() {
        return total;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Double getUserId() {
        return userId;
    }

    public boolean isIs_expired_by_renew_date() {
        return is_expired_by_renew_date;
    }

    public void setCartId(Double cartId) {
        this.cartId = cartId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(CurrencyData currency) {
        this.currency = currency;
    }

    public void setCurrencyId(Double currencyId) {
        this.currencyId = currencyId;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoicePdf(String invoicePdf) {
        this.invoicePdf = invoicePdf;
    }

    public void setIs_expired_by_renew_date(boolean is_expired_by_renew_date) {
        this.is_expired_by_renew_date = is_expired_by_renew_date;
    }

    public void setParticulars(List<ParticularData> particulars) {
        this.particulars = particulars;
    }

    public void setPurchasedOn(String purchasedOn) {
        this.purchasedOn = purchasedOn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Double userId) {
        this.userId = userId;
    }
}
