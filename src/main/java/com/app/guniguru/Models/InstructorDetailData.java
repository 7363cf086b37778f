/*
 * Holds the full instructor profile Gson reads from JSON. It adds company name, details, category,
 * rating, status and earnings to the id, slug, user and totals found in the summary instructor
 * model. Values pass straight through the getters and setters with no checks or conversion.
 */
package com.app.guniguru.Models;

import com.app.guniguru.Models.user.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorDetailData {
    @SerializedName("category_id")
    @Expose
    private Double categoryId;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("details")
    @Expose
    private String details;
    /**
     * Ids and rating are boxed Doubles, so a missing key yields null and an id of 8 reads as 8.0;
     * unboxing a null to double throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Double id;
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * Free text as sent; no set of allowed statuses is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Course and student totals are primitive ints, so a missing key reads as 0 rather than null,
     * unlike the Double fields.
     */
    @SerializedName("total_courses")
    @Expose
    private int totalCourses;


    /**
     * The two earnings figures arrive as separate values; nothing here derives one from the other.
     */
    @SerializedName("total_earnings")
    @Expose
    private Double totalEarnings;
    @SerializedName("total_our_earnings")
    @Expose
    private Double totalOurEarnings;
    @SerializedName("total_students")
    @Expose
    private int totalStudents;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * A nested user record. The user_id key is read separately, so the two values are not checked
     * against each other.
     */
    @SerializedName("user")
    @Expose
    private UserData user;
    @SerializedName("user_id")
    @Expose
    private Double userId;

    public Double getCategoryId() {
        return categoryId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDetails() {
        return details;
    }

    public Double getId() {
        return id;
    }

    public Double getRating() {
        return rating;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalCourses() {
        return totalCourses;
    }

    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public Double getTotalOurEarnings() {
        return totalOurEarnings;
    }

    public int getTotalStudents() {
        return totalStudents;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UserData getUser() {
        return user;
    }

    public Double getUserId() {
        return userId;
    }

    public void setCategoryId(Double categoryId) {
        this.categoryId = categoryId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCourses(int totalCourses) {
        this.totalCourses = totalCourses;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public void setTotalOurEarnings(Double totalOurEarnings) {
        this.totalOurEarnings = totalOurEarnings;
    }

    public void setTotalStudents(int totalStudents) {
        this.totalStudents = totalStudents;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public void setUserId(Double userId) {
        this.userId = userId;
    }
}
