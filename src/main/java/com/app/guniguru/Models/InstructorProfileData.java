/*
 * Holds one instructor profile read from JSON by Gson, pairing each field with its JSON key
 * through @SerializedName and exposing it through plain getters and setters. The nested image and
 * user objects are parsed into ImageData and UserData, so one deserialization fills the whole
 * tree. No method validates or derives anything: values are stored and returned exactly as given.
 */
package com.app.guniguru.Models;

import com.app.guniguru.Models.user.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorProfileData {
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("full_profile_url")
    @Expose
    private String full_profile_url;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("image")
    @Expose
    private ImageData image;
    /**
     * Stored as a float, so a rating such as 4.5 reads back exactly, while longer decimals are
     * rounded to float precision.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("tag_line")
    @Expose
    private String tag_line;
    /**
     * The three counters are primitive ints, so a response that omits a key leaves that counter at
     * 0 rather than null, and a caller cannot tell a missing count from a real zero.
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
    /**
     * Filled from the JSON key "user", not "userData". The field can be renamed freely, but
     * changing the annotation's key breaks parsing of the nested user.
     */
    @SerializedName("user")
    @Expose
    private UserData userData;

    public String getDetails() {
        return details;
    }

    public String getFull_profile_url() {
        return full_profile_url;
    }

    public int getId() {
        return id;
    }

    public ImageData getImage() {
        return image;
    }

    public float getRating() {
        return rating;
    }

    public String getTag_line() {
        return tag_line;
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

    public UserData getUserData() {
        return userData;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setFull_profile_url(String full_profile_url) {
        this.full_profile_url = full_profile_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setTag_line(String tag_line) {
        this.tag_line = tag_line;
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

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
