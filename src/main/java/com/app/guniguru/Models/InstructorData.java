/*
 * Holds an instructor summary as Gson reads it from JSON: id, user id, slug, the linked user
 * record, and course, event and student totals. It also carries a selection flag that is kept on
 * the object.
 */
package com.app.guniguru.Models;

import com.app.guniguru.Models.user.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorData {
    @SerializedName("id")
    @Expose
    private Double id;

    public Double getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public int getTotal_courses() {
        return total_courses;
    }

    public int getTotal_events() {
        return total_events;
    }

    public int getTotal_students() {
        return total_students;
    }

    public UserData getUser() {
        return user;
    }

    public Double getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTotal_courses(int total_courses) {
        this.total_courses = total_courses;
    }

    public void setTotal_events(int total_events) {
        this.total_events = total_events;
    }

    public void setTotal_students(int total_students) {
        this.total_students = total_students;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public void setUserId(Double userId) {
        this.userId = userId;
    }

    @SerializedName("user")
    @Expose
    private UserData user;

    @SerializedName("user_id")
    @Expose
    private Double userId;

    @SerializedName("slug")
    @Expose
    private String slug;

    /**
     * The totals are primitive ints, so an absent key reads as 0, and a fractional JSON number
     * such as 2.5 fails to parse.
     */
    @SerializedName("total_courses")
    @Expose
    private int total_courses;
    @SerializedName("total_events")
    @Expose
    private int total_events;
    @SerializedName("total_students")
    @Expose
    private int total_students;

    boolean isSelected;
}
