/*
 * Carries one event record parsed by Gson from JSON, covering schedule, seat counts, pricing and
 * earnings, meeting details, address and city, plus lists of images and participants. Every
 * numeric value, ids and seat counts included, is a primitive double, so whole numbers arrive as
 * doubles and an absent key leaves 0.0. Dates and times stay as the raw strings from the payload;
 * nothing here parses or compares them. The accessors only read and write the fields, and the
 * declaration order of fields and accessors has no effect on how Gson maps keys.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson creates instances through the implicit no-argument constructor, so the initial values of
 * images, participants, mode and meeting_type are already set before any key from the JSON is
 * applied.
 */
public class EventData {
    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

    public CityData getCity() {
        return city;
    }

    /**
     * Ids come back as double, so an id of 17 in the JSON reads as 17.0 and String.valueOf gives
     * "17.0"; cast to int or long where a whole-number id is expected.
     */
    public double getCityId() {
        return cityId;
    }

    public double getCommission() {
        return commission;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CurrencyData getCurrency() {
        return currency;
    }

    public double getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getEligibilityCriteria() {
        return eligibilityCriteria;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Enrolled and maximum seats are stored independently; nothing here keeps enrolledSeats at or
     * below maximumSeats.
     */
    public double getEnrolledSeats() {
        return enrolledSeats;
    }

    public double getId() {
        return id;
    }

    /**
     * Returns the list held in the field, not a copy, so changes made by the caller show up in
     * every later getImages call.
     */
    public List<ImageData> getImages() {
        return images;
    }

    public InstructorData getInstructor() {
        return instructor;
    }

    public double getInstructorId() {
        return instructorId;
    }

    public double getInstructorPrice() {
        return instructorPrice;
    }

    public double getMaximumSeats() {
        return maximumSeats;
    }

    /**
     * The meeting_* accessors keep the snake_case spelling of their fields, unlike the camelCase
     * accessors around them.
     */
    public String getMeeting_password() {
        return meeting_password;
    }

    public String getMeeting_platform() {
        return meeting_platform;
    }

    public String getMeeting_type() {
        return meeting_type;
    }

    public String getMeeting_url() {
        return meeting_url;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getMetaKeywords() {
        return metaKeywords;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public List<ParticipantData> getParticipants() {
        return participants;
    }

    public double getPrice() {
        return price;
    }

    public String getRegistrationLastDate() {
        return registrationLastDate;
    }

    public String getSlug() {
        return slug;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public double getTotalInstructorEarning() {
        return totalInstructorEarning;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * A primitive boolean, so an absent is_purchased key reads as false, the same as an explicit
     * false.
     */
    public boolean isIs_purchased() {
        return is_purchased;
    }

    /**
     * Reads the field isNew, which setNew writes; the JSON key is is_new.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(CityData city) {
        this.city = city;
    }

    public void setCityId(double cityId) {
        this.cityId = cityId;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(CurrencyData currency) {
        this.currency = currency;
    }

    public void setDays(double days) {
        this.days = days;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEligibilityCriteria(String eligibilityCriteria) {
        this.eligibilityCriteria = eligibilityCriteria;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnrolledSeats(double enrolledSeats) {
        this.enrolledSeats = enrolledSeats;
    }

    public void setId(double id) {
        this.id = id;
    }

    /**
     * Replaces the list reference. Passing null makes getImages return null and drops the
     * empty-list default.
     */
    public void setImages(List<ImageData> images) {
        this.images = images;
    }

    public void setInstructor(InstructorData instructor) {
        this.instructor = instructor;
    }

    public void setInstructorId(double instructorId) {
        this.instructorId = instructorId;
    }

    public void setInstructorPrice(double instructorPrice) {
        this.instructorPrice = instructorPrice;
    }

    public void setIs_purchased(boolean is_purchased) {
        this.is_purchased = is_purchased;
    }

    public void setMaximumSeats(double maximumSeats) {
        this.maximumSeats = maximumSeats;
    }

    public void setMeeting_password(String meeting_password) {
        this.meeting_password = meeting_password;
    }

    public void setMeeting_platform(String meeting_platform) {
        this.meeting_platform = meeting_platform;
    }

    public void setMeeting_type(String meeting_type) {
        this.meeting_type = meeting_type;
    }

    public void setMeeting_url(String meeting_url) {
        this.meeting_url = meeting_url;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setMetaKeywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setParticipants(List<ParticipantData> participants) {
        this.participants = participants;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRegistrationLastDate(String registrationLastDate) {
        this.registrationLastDate = registrationLastDate;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTotalInstructorEarning(double totalInstructorEarning) {
        this.totalInstructorEarning = totalInstructorEarning;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The embedded city object and city_id are separate keys, and either can be present without
     * the other.
     */
    @SerializedName("city")
    @Expose
    private CityData city;

    @SerializedName("city_id")
    @Expose
    private double cityId;

    /**
     * Commission, instructorPrice and totalInstructorEarning are stored as sent; nothing here
     * derives one from price or from another.
     */
    @SerializedName("commission")
    @Expose
    private double commission;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("currency")
    @Expose
    private CurrencyData currency;

    /**
     * A count held as a double like the other numbers, so 3 in the JSON reads as 3.0.
     */
    @SerializedName("days")
    @Expose
    private double days;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("details")
    @Expose
    private String details;

    @SerializedName("eligibility_criteria")
    @Expose
    private String eligibilityCriteria;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    @SerializedName("enrolled_seats")
    @Expose
    private double enrolledSeats;

    @SerializedName("id")
    @Expose
    private double id;

    /**
     * Starts as an empty ArrayList, so an event whose JSON has no images key can be iterated
     * without a null check; an explicit JSON null still replaces it with null.
     */
    @SerializedName("images")
    @Expose
    private List<ImageData> images = new ArrayList<ImageData>();

    @SerializedName("instructor")
    @Expose
    private InstructorData instructor;

    @SerializedName("instructor_id")
    @Expose
    private double instructorId;

    @SerializedName("instructor_price")
    @Expose
    private double instructorPrice;

    @SerializedName("is_new")
    @Expose
    private boolean isNew;
    @SerializedName("is_purchased")
    @Expose
    private boolean is_purchased;

    @SerializedName("maximum_seats")
    @Expose
    private double maximumSeats;

    /**
     * Defaults to an empty string when the key is absent, so calling mode.equals on such a payload
     * does not throw; a JSON null still sets it to null.
     */
    @SerializedName("mode")
    @Expose
    private String mode ="";

    @SerializedName("meeting_platform")
    @Expose
    private String meeting_platform;

    @SerializedName("meeting_password")
    @Expose
    private String meeting_password;

    @SerializedName("meeting_url")
    @Expose
    private String meeting_url;

    /**
     * Has the same empty-string default as mode. The fields meeting_platform, meeting_password and
     * meeting_url have no default and stay null when absent.
     */
    @SerializedName("meeting_type")
    @Expose
    private String meeting_type="";
    @SerializedName("meta_description")
    @Expose
    private String metaDescription;

    @SerializedName("meta_keywords")
    @Expose
    private String metaKeywords;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Has the same empty-list default as images, with the same null caveat.
     */
    @SerializedName("participants")
    @Expose
    private List<ParticipantData> participants = new ArrayList<ParticipantData>();

    @SerializedName("price")
    @Expose
    private double price;

    /**
     * A raw string like the other dates; putting it in order against startDate requires parsing it
     * first.
     */
    @SerializedName("registration_last_date")
    @Expose
    private String registrationLastDate;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stored apart from startTime and endTime, which are plain strings with no zone of their own.
     */
    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    @SerializedName("total_instructor_earning")
    @Expose
    private double totalInstructorEarning;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
}
