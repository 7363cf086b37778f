/*
 * Holds one subscription plan as parsed by Gson, with each annotated field filled from the JSON
 * key named in its @SerializedName and nested objects parsed into their own model types. Prices
 * and Razorpay payloads come in monthly and yearly pairs, and the Razorpay ones also have separate
 * USD variants. The getters and setters only return or replace references, with no copying, checks
 * or conversion. The one unannotated field, isYearly, starts true and changes only through
 * setYearly; nothing in this class reads it to choose between the monthly and yearly fields.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanData {

    /**
     * Nested object taken from the cartCalculations key; null when the key is missing or JSON
     * null.
     */
    @SerializedName("cartCalculations")
    @Expose
    private CartDurationCalculationData cartCalculations;
    /**
     * Gson leaves this null when the key is absent, so callers must null-check before iterating
     * rather than expect an empty list.
     */
    @SerializedName("courses")
    @Expose
    private List<StoreCourseData> courses = null;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("full_banner")
    @Expose
    private String full_banner;
    /**
     * Primitive int, so a response without an id leaves 0, which cannot be told apart from a real
     * id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("monthly_price")
    @Expose
    private MonthlyPriceData monthlyPrice;
    @SerializedName("monthly_price_with_tax")
    @Expose
    private MonthlyPriceWithTaxData monthlyPriceWithTax;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("no_of_courses")
    @Expose
    private int noOfCourses;
    /**
     * Boxed Double: a JSON integer such as 5 is held as 5.0, and a missing key leaves null, so
     * unboxing it to double throws NullPointerException.
     */
    @SerializedName("no_of_users")
    @Expose
    private Double noOfUsers;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    /**
     * The plain and _usd keys share one type per period, so the same parsing serves both; which of
     * the four a caller reads is decided outside this class.
     */
    @SerializedName("razorpay_monthly_json")
    @Expose
    private RazorPayMonthlyJsonData razorpayMonthlyJson;
    @SerializedName("razorpay_monthly_usd_json")
    @Expose
    private RazorPayMonthlyJsonData razorpayMonthlyJsonUSD;
    @SerializedName("razorpay_yearly_json")
    @Expose
    private RazorPayYearlyJsonData razorpayYearlyJson;
    @SerializedName("razorpay_yearly_usd_json")
    @Expose
    private RazorPayYearlyJsonData razorpayYearlyJsonUSD;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("yearly_price")
    @Expose
    private YearlyPriceData yearlyPrice;
    @SerializedName("yearly_price_with_tax")
    @Expose
    private YearlyPriceWithTaxData yearlyPriceWithTax;
    /**
     * Primitive boolean, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("is_purchased")
    @Expose
    private boolean is_purchased;

    boolean isYearly=true;

    public CartDurationCalculationData getCartCalculations() {
        return cartCalculations;
    }

    public List<StoreCourseData> getCourses() {
        return courses;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFull_banner() {
        return full_banner;
    }

    public int getId() {
        return id;
    }

    public MonthlyPriceData getMonthlyPrice() {
        return monthlyPrice;
    }

    public MonthlyPriceWithTaxData getMonthlyPriceWithTax() {
        return monthlyPriceWithTax;
    }

    public String getName() {
        return name;
    }

    public int getNoOfCourses() {
        return noOfCourses;
    }

    public Double getNoOfUsers() {
        return noOfUsers;
    }

    public String getPlanName() {
        return planName;
    }

    public RazorPayMonthlyJsonData getRazorpayMonthlyJson() {
        return razorpayMonthlyJson;
    }

    public RazorPayMonthlyJsonData getRazorpayMonthlyJsonUSD() {
        return razorpayMonthlyJsonUSD;
    }

    public RazorPayYearlyJsonData getRazorpayYearlyJson() {
        return razorpayYearlyJson;
    }

    public RazorPayYearlyJsonData getRazorpayYearlyJsonUSD() {
        return razorpayYearlyJsonUSD;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public YearlyPriceData getYearlyPrice() {
        return yearlyPrice;
    }

    public YearlyPriceWithTaxData getYearlyPriceWithTax() {
        return yearlyPriceWithTax;
    }

    public boolean isIs_purchased() {
        return is_purchased;
    }

    /**
     * Returns only the stored flag; it is not derived from which monthly or yearly price objects
     * are present.
     */
    public boolean isYearly() {
        return isYearly;
    }

    public void setCartCalculations(CartDurationCalculationData cartCalculations) {
        this.cartCalculations = cartCalculations;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getCourses.
     */
    public void setCourses(List<StoreCourseData> courses) {
        this.courses = courses;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFull_banner(String full_banner) {
        this.full_banner = full_banner;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_purchased(boolean is_purchased) {
        this.is_purchased = is_purchased;
    }

    public void setMonthlyPrice(MonthlyPriceData monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public void setMonthlyPriceWithTax(MonthlyPriceWithTaxData monthlyPriceWithTax) {
        this.monthlyPriceWithTax = monthlyPriceWithTax;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfCourses(int noOfCourses) {
        this.noOfCourses = noOfCourses;
    }

    public void setNoOfUsers(Double noOfUsers) {
        this.noOfUsers = noOfUsers;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRazorpayMonthlyJson(RazorPayMonthlyJsonData razorpayMonthlyJson) {
        this.razorpayMonthlyJson = razorpayMonthlyJson;
    }

    public void setRazorpayMonthlyJsonUSD(RazorPayMonthlyJsonData razorpayMonthlyJsonUSD) {
        this.razorpayMonthlyJsonUSD = razorpayMonthlyJsonUSD;
    }

    public void setRazorpayYearlyJson(RazorPayYearlyJsonData razorpayYearlyJson) {
        this.razorpayYearlyJson = razorpayYearlyJson;
    }

    public void setRazorpayYearlyJsonUSD(RazorPayYearlyJsonData razorpayYearlyJsonUSD) {
        this.razorpayYearlyJsonUSD = razorpayYearlyJsonUSD;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Changes only the flag; the monthly and yearly price fields stay as they were.
     */
    public void setYearly(boolean yearly) {
        isYearly = yearly;
    }

    public void setYearlyPrice(YearlyPriceData yearlyPrice) {
        this.yearlyPrice = yearlyPrice;
    }

    public void setYearlyPriceWithTax(YearlyPriceWithTaxData yearlyPriceWithTax) {
        this.yearlyPriceWithTax = yearlyPriceWithTax;
    }
}
