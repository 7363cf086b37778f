/*
 * Maps one subscription plan from JSON through Gson's annotations; StoreCourseData holds a list of
 * these under subscription_plans. Monthly and yearly pricing are kept as separate nested objects,
 * each paired with its own *_json object. The accessors read or replace fields with no checks, so
 * keys missing from the response leave fields null.
 */
package com.app.guniguru.Models;

import com.app.guniguru.Models.user.UserPivotData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreSubscriptionPlanData {

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: null, String, Double or a
     * map.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Monthly and yearly prices are separate nested objects; nothing here relates them or checks
     * that both are present.
     */
    @SerializedName("monthly_price")
    @Expose
    private MonthlyPriceData monthlyPrice;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Counts arrive as Integer, so a missing key gives null rather than 0; unbox only after a null
     * check.
     */
    @SerializedName("no_of_courses")
    @Expose
    private Integer noOfCourses;

    @SerializedName("no_of_users")
    @Expose
    private Integer noOfUsers;

    /**
     * Stored apart from name; neither falls back to the other when one is missing.
     */
    @SerializedName("plan_name")
    @Expose
    private String planName;

    @SerializedName("razorpay_monthly_json")
    @Expose
    private RazorPayMonthlyJsonData razorpayMonthlyJson;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("yearly_price")
    @Expose
    private YearlyPriceData yearlyPrice;

    /**
     * The type comes from the user model package; the field is null whenever the pivot key is
     * absent.
     */
    @SerializedName("pivot")
    @Expose
    private UserPivotData pivot;
    /**
     * Parsed separately from yearly_price; neither value is derived from the other.
     */
    @SerializedName("razorpay_yearly_json")
    @Expose
    private RazorPayYearlyJsonData razorpayYearlyJson;

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public Integer getId() {
        return id;
    }

    public MonthlyPriceData getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getName() {
        return name;
    }

    public Integer getNoOfCourses() {
        return noOfCourses;
    }

    public Integer getNoOfUsers() {
        return noOfUsers;
    }

    public UserPivotData getPivot() {
        return pivot;
    }

    public String getPlanName() {
        return planName;
    }

    public RazorPayMonthlyJsonData getRazorpayMonthlyJson() {
        return razorpayMonthlyJson;
    }

    public RazorPayYearlyJsonData getRazorpayYearlyJson() {
        return razorpayYearlyJson;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMonthlyPrice(MonthlyPriceData monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfCourses(Integer noOfCourses) {
        this.noOfCourses = noOfCourses;
    }

    public void setNoOfUsers(Integer noOfUsers) {
        this.noOfUsers = noOfUsers;
    }

    /**
     * Stores the given reference as is; like every setter here it does no validation.
     */
    public void setPivot(UserPivotData pivot) {
        this.pivot = pivot;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRazorpayMonthlyJson(RazorPayMonthlyJsonData razorpayMonthlyJson) {
        this.razorpayMonthlyJson = razorpayMonthlyJson;
    }

    public void setRazorpayYearlyJson(RazorPayYearlyJsonData razorpayYearlyJson) {
        this.razorpayYearlyJson = razorpayYearlyJson;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setYearlyPrice(YearlyPriceData yearlyPrice) {
        this.yearlyPrice = yearlyPrice;
    }
}
