/*
 * Holds one event record decoded from JSON by Gson, which fills the annotated fields by reflection
 * and leaves the accessors for app code. Every numeric field is a primitive int or float, so a
 * missing or null key reads as 0 rather than null. Nested city, instructor, images and
 * participants come back by reference, and the setters store what they are given without copying
 * or checking.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentEvent {

    public String getAddress() {
        return address;
    }

    public CityData getCity() {
        return city;
    }

    /**
     * Primitive, so an event with no city_id reports 0, which callers cannot tell apart from a
     * real id of 0.
     */
    public int getCityId() {
        return cityId;
    }

    /**
     * Read as an int; a fractional JSON value such as 12.5 under this key makes Gson fail the
     * whole parse.
     */
    public int getCommission() {
        return commission;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getDays() {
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
     * Nothing here bounds this against getMaximumSeats(); both are copied from JSON, so with
     * maximum 50 and enrolled 20 any remaining-seat count of 30 is left for callers to compute.
     */
    public int getEnrolledSeats() {
        return enrolledSeats;
    }

    public int getId() {
        return id;
    }

    public List<ImageData> getImages() {
        return images;
    }

    public InstructorData getInstructor() {
        return instructor;
    }

    public int getInstructorId() {
        return instructorId;
    }

    /**
     * Float here, while commission and totalInstructorEarning are int, so only the two prices
     * accept fractional JSON numbers.
     */
    public float getInstructorPrice() {
        return instructorPrice;
    }

    public int getMaximumSeats() {
        return maximumSeats;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, null when participants was absent; callers must check for
     * null before iterating or counting.
     */
    public List<ParticipantData> getParticipants() {
        return participants;
    }

    public float getPrice() {
        return price;
    }

    public String getRegistrationLastDate() {
        return registrationLastDate;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Dates and times are kept as separate raw strings next to a separate time-zone string;
     * nothing here joins or parses them.
     */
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

    public int getTotalInstructorEarning() {
        return totalInstructorEarning;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(CityData city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setDays(int days) {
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

    public void setEnrolledSeats(int enrolledSeats) {
        this.enrolledSeats = enrolledSeats;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<ImageData> images) {
        this.images = images;
    }

    public void setInstructor(InstructorData instructor) {
        this.instructor = instructor;
    }

    public void setInstructorId(int instructorId) {
        this.instructorId = instructorId;
    }

    public void setInstructorPrice(float instructorPrice) {
        this.instructorPrice = instructorPrice;
    }

    public void setMaximumSeats(int maximumSeats) {
        this.maximumSeats = maximumSeats;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParticipants(List<ParticipantData> participants) {
        this.participants = participants;
    }

    public void setPrice(float price) {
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

    public void setTotalInstructorEarning(int totalInstructorEarning) {
        this.totalInstructorEarning = totalInstructorEarning;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private CityData city;
    /**
     * The numeric city_id and the nested city object are read from separate keys; nothing here
     * checks that they agree.
     */
    @SerializedName("city_id")
    @Expose
    private int cityId;
    /**
     * int keys here and below reject fractional JSON numbers, and a JSON null leaves 0.
     */
    @SerializedName("commission")
    @Expose
    private int commission;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("currency_id")
    @Expose
    private int currencyId;
    @SerializedName("days")
    @Expose
    private int days;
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
    private int enrolledSeats;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("images")
    @Expose
    private List<ImageData> images = null;
    @SerializedName("instructor")
    @Expose
    private InstructorData instructor;
    @SerializedName("instructor_id")
    @Expose
    private int instructorId;
    @SerializedName("instructor_price")
    @Expose
    private float instructorPrice;
    /**
     * A missing maximum_seats decodes as 0, so a check like enrolled < maximum would be false for
     * every event lacking the key.
     */
    @SerializedName("maximum_seats")
    @Expose
    private int maximumSeats;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Starts null, not empty, and stays null when the key is absent.
     */
    @SerializedName("participants")
    @Expose
    private List<ParticipantData> participants = null;
    @SerializedName("price")
    @Expose
    private float price;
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
    @SerializedName("time_zone")
    @Expose
    private String timeZone;
    @SerializedName("total_instructor_earning")
    @Expose
    private int totalInstructorEarning;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
}
