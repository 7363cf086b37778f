/*
 * Holds one e-book record as Gson reads it from a JSON response. Each field is bound to a
 * snake_case key by @SerializedName and is read or replaced through plain getters and setters. The
 * instructor, language and sub-category arrive as their own model types, next to matching numeric
 * id fields, so a payload can carry both the id and the embedded object. No method checks or
 * converts a value: the getters return whatever the JSON held, or the Java default when a key was
 * absent.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by writing the fields through reflection, not by calling the setters, so
 * the setters only matter to code that builds or edits a record by hand.
 */
public class EbookData {

    /**
     * The JSON key full_banner is stored under the shorter name banner, so getBanner returns the
     * full_banner value; a key literally named banner is not read.
     */
    @SerializedName("full_banner")
    @Expose
    private String banner;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("currency_id")
    @Expose
    private Integer currencyId;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Like banner, the field name drops the prefix: this holds the full_file key.
     */
    @SerializedName("full_file")
    @Expose
    private String file;
    @SerializedName("id")
    @Expose
    private Integer id;
    @Expose
    private InstructorData instructor;
    @SerializedName("instructor_id")
    @Expose
    private Integer instructorId;
    /**
     * An Integer rather than a boolean, so a JSON 1 reads as 1 and a missing key leaves null
     * rather than false.
     */
    @SerializedName("is_featured_course")
    @Expose
    private Integer isFeaturedCourse;
    @SerializedName("language")
    @Expose
    private LanguageData language;
    @SerializedName("language_id")
    @Expose
    private Integer languageId;
    /**
     * Level, status and type are kept as free text; no set of allowed values is enforced here.
     */
    @SerializedName("level")
    @Expose
    private String level;
    /**
     * Typed as Object like deletedAt, so this and metaKeywords may hold a String, Double, map or
     * list depending on the payload.
     */
    @SerializedName("meta_description")
    @Expose
    private Object metaDescription;
    @SerializedName("meta_keywords")
    @Expose
    private Object metaKeywords;
    /**
     * The fields mrp, price and rating are primitive floats. An absent key or a JSON null leaves
     * 0.0f, so a zero cannot be told apart from a missing value, and a figure such as 499.99 is
     * kept only to float precision.
     */
    @SerializedName("mrp")
    @Expose
    private float mrp;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The embedded sub_category object and sub_category_id are read independently, so nothing
     * keeps the two in agreement.
     */
    @SerializedName("sub_category")
    @Expose
    private SubCategoryData subCategory;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("video_banner")
    @Expose
    private String videoBanner;

    public String getBanner() {
        return banner;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    /**
     * Returns the boxed Integer. When the payload lacks id this is null, and assigning it to an
     * int unboxes it and throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public InstructorData getInstructor() {
        return instructor;
    }

    public Integer getInstructorId() {
        return instructorId;
    }

    public Integer getIsFeaturedCourse() {
        return isFeaturedCourse;
    }

    public LanguageData getLanguage() {
        return language;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public String getLevel() {
        return level;
    }

    public Object getMetaDescription() {
        return metaDescription;
    }

    public Object getMetaKeywords() {
        return metaKeywords;
    }

    public float getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public float getRating() {
        return rating;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public SubCategoryData getSubCategory() {
        return subCategory;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVideoBanner() {
        return videoBanner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstructor(InstructorData instructor) {
        this.instructor = instructor;
    }

    public void setInstructorId(Integer instructorId) {
        this.instructorId = instructorId;
    }

    public void setIsFeaturedCourse(Integer isFeaturedCourse) {
        this.isFeaturedCourse = isFeaturedCourse;
    }

    public void setLanguage(LanguageData language) {
        this.language = language;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMetaDescription(Object metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setMetaKeywords(Object metaKeywords) {
        this.metaKeywords = metaKeywords;
    }

    public void setMrp(float mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCategory(SubCategoryData subCategory) {
        this.subCategory = subCategory;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVideoBanner(String videoBanner) {
        this.videoBanner = videoBanner;
    }
}
