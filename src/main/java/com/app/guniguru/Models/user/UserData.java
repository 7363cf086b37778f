/*
 * Maps a user profile from JSON, including nested city, currency and image objects, a UserStudent
 * record and a list of UserRoleData roles. The fields are private and marked @Expose, which
 * filters anything only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation;
 * otherwise every field is read and written. Gson sets fields by reflection, so the setters run
 * only from app code. Most fields are boxed and null when absent, but the int fields default to 0.
 */
package com.app.guniguru.Models.user;

import com.app.guniguru.Models.CityData;
import com.app.guniguru.Models.CurrencyData;
import com.app.guniguru.Models.ImageData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Silences IDE warnings for members that are never referenced; it has no effect at runtime.
 */
@SuppressWarnings("unused")
public class UserData {

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("birth_date")
    @Expose
    private String birthDate;

    /**
     * The nested city object and cityId below are separate values: setting one never updates the
     * other, and either can be null on its own.
     */
    @SerializedName("city")
    @Expose
    private CityData city;

    @SerializedName("city_id")
    @Expose
    private Double cityId;

    /**
     * createdAt, updatedAt, lastLogin, birthDate and emailVerifiedAt are kept as raw strings;
     * nothing here parses them or applies timeZone.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Same pairing as city: currency and currencyId are held apart with no sync.
     */
    @SerializedName("currency")
    @Expose
    private CurrencyData currency;

    @SerializedName("currency_id")
    @Expose
    private Double currencyId;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("email_verified_at")
    @Expose
    private String emailVerifiedAt;

    /**
     * A primitive int, so a missing or null followers_count reads as 0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("followers_count")
    @Expose
    private int followers_count;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Parsed as a Double, so id 42 reads back as 42.0; use intValue() or longValue() before
     * putting it in a string or key.
     */
    @SerializedName("id")
    @Expose
    private Double id;

    @SerializedName("image")
    @Expose
    private ImageData image;

    /**
     * Two pairs of accessors, getIsProfileCompleted/getProfileCompleted and
     * setIsProfileCompleted/setProfileCompleted, all read or write this one field. It is null when
     * absent, so prefer Boolean.TRUE.equals over unboxing.
     */
    @SerializedName("is_profile_completed")
    @Expose
    private Boolean isProfileCompleted;

    /**
     * Also primitive: an absent language_id leaves 0.
     */
    @SerializedName("language_id")
    @Expose
    private int languageId;

    @SerializedName("last_login")
    @Expose
    private String lastLogin;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Held as the raw string from the server; nothing here splits it into a list.
     */
    @SerializedName("my_interest_areas")
    @Expose
    private String my_interest_areas;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("social_facebook_link")
    @Expose
    private String social_facebook_link;

    @SerializedName("social_instagram_link")
    @Expose
    private String social_instagram_link;

    @SerializedName("social_linkedin_link")
    @Expose
    private String social_linkedin_link;

    @SerializedName("social_twitter_link")
    @Expose
    private String social_twitter_link;

    @SerializedName("social_youtube_link")
    @Expose
    private String social_youtube_link;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * student.user can point back to a UserData. If that link leads back to this object,
     * serializing with Gson recurses until the stack overflows, so keep the cycle out of objects
     * passed to toJson.
     */
    @SerializedName("student")
    @Expose
    private UserStudent student;

    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * The explicit null initializer matches the default. When the roles key is absent the list
     * stays null, so callers must check before iterating. Gson fills a present array as a new
     * ArrayList.
     */
    @SerializedName("roles")
    @Expose
    private List<UserRoleData> roles = null;

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public CityData getCity() {
        return city;
    }

    public Double getCityId() {
        return cityId;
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

    public String getEmail() {
        return email;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public String getGender() {
        return gender;
    }

    public Double getId() {
        return id;
    }

    public ImageData getImage() {
        return image;
    }

    public Boolean getIsProfileCompleted() {
        return isProfileCompleted;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMy_interest_areas() {
        return my_interest_areas;
    }

    public String getName() {
        return name;
    }

    public Boolean getProfileCompleted() {
        return isProfileCompleted;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this user's roles
     * directly.
     */
    public List<UserRoleData> getRoles() {
        return roles;
    }

    public String getSocial_facebook_link() {
        return social_facebook_link;
    }

    public String getSocial_instagram_link() {
        return social_instagram_link;
    }

    public String getSocial_linkedin_link() {
        return social_linkedin_link;
    }

    public String getSocial_twitter_link() {
        return social_twitter_link;
    }

    public String getSocial_youtube_link() {
        return social_youtube_link;
    }

    public String getStatus() {
        return status;
    }

    public UserStudent getStudent() {
        return student;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCity(CityData city) {
        this.city = city;
    }

    public void setCityId(Double cityId) {
        this.cityId = cityId;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    public void setIsProfileCompleted(Boolean isProfileCompleted) {
        this.isProfileCompleted = isProfileCompleted;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMy_interest_areas(String my_interest_areas) {
        this.my_interest_areas = my_interest_areas;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileCompleted(Boolean isProfileCompleted) {
        this.isProfileCompleted = isProfileCompleted;
    }

    public void setRoles(List<UserRoleData> roles) {
        this.roles = roles;
    }

    public void setSocial_facebook_link(String social_facebook_link) {
        this.social_facebook_link = social_facebook_link;
    }

    public void setSocial_instagram_link(String social_instagram_link) {
        this.social_instagram_link = social_instagram_link;
    }

    public void setSocial_linkedin_link(String social_linkedin_link) {
        this.social_linkedin_link = social_linkedin_link;
    }

    public void setSocial_twitter_link(String social_twitter_link) {
        this.social_twitter_link = social_twitter_link;
    }

    public void setSocial_youtube_link(String social_youtube_link) {
        this.social_youtube_link = social_youtube_link;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudent(UserStudent student) {
        this.student = student;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
