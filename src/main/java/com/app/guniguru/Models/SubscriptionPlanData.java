/*
 * Holds a subscription plan parsed by Gson, with the same JSON keys and field types as
 * StudentSubscriptionPlanData, so one plan payload can fill either class. SubscriptionData keeps a
 * list of these and SubscriptionCoursesData nests one. All methods are plain field reads and
 * writes with no checks.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson creates this through the implicit no-arg constructor, and keys missing from the JSON leave
 * their fields null, including courses, whose initializer is also null.
 */
public class SubscriptionPlanData{

	@SerializedName("courses")
	@Expose
	private List<ProgramCourseData> courses = null;
	@SerializedName("created_at")
	@Expose
	private String createdAt;
	/**
	 * A JSON id of 7 is stored as 7.0, so compare ids as Double values or through intValue(), not
	 * as strings.
	 */
	@SerializedName("id")
	@Expose
	private Double id;
	@SerializedName("monthly_price")
	@Expose
	private MonthlyPriceData monthlyPrice;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * noOfCourses is stored as sent and is not checked against courses.size().
	 */
	@SerializedName("no_of_courses")
	@Expose
	private Double noOfCourses;
	@SerializedName("no_of_users")
	@Expose
	private Double noOfUsers;
	@SerializedName("plan_name")
	@Expose
	private String planName;
	/**
	 * The monthly and yearly payment objects and the prices are independent fields; setting one
	 * leaves the others unchanged.
	 */
	@SerializedName("razorpay_monthly_json")
	@Expose
	private RazorPayMonthlyJsonData razorpayMonthlyJson;
	@SerializedName("razorpay_yearly_json")
	@Expose
	private RazorPayYearlyJsonData razorpayYearlyJson;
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
	 * Returns the stored list reference, so edits made through it change this plan.
	 */
	public List<ProgramCourseData> getCourses() {
		return courses;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public Double getId() {
		return id;
	}

	public MonthlyPriceData getMonthlyPrice() {
		return monthlyPrice;
	}

	public String getName() {
		return name;
	}

	public Double getNoOfCourses() {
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

	/**
	 * Keeps the caller's list rather than a copy.
	 */
	public void setCourses(List<ProgramCourseData> courses) {
		this.courses = courses;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setId(Double id) {
		this.id = id;
	}

	public void setMonthlyPrice(MonthlyPriceData monthlyPrice) {
		this.monthlyPrice = monthlyPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNoOfCourses(Double noOfCourses) {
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
