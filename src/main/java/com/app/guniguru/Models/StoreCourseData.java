/*
 * Maps one course record from JSON through Gson's annotations: each annotated field takes the
 * value of the key named in its @SerializedName, and nested objects and arrays become the model
 * types and lists declared here. One parse fills the whole tree, including sections, currency,
 * category, instructor, language and subscription plans. The getters and setters only read or
 * replace fields, with no checks or conversion. Keys missing from the JSON leave reference fields
 * null and primitive fields zero, so callers must expect that before dereferencing or comparing.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so Gson creates instances through it and the
 * field initializers run before any key is read.
 */
public class StoreCourseData {
    @SerializedName("course_lectures_count")
    @Expose
    private Integer course_lectures_count;

    /**
     * The section count is stored as received and is not computed from courseSections, so nothing
     * here keeps the two in agreement; a response with the count but no course_sections array
     * leaves the list null while the count stays set.
     */
    @SerializedName("course_sections_count")
    @Expose
    private Integer courseSectionsCount;

    /**
     * Another server-supplied total, independent of course_lectures_count; neither is derived from
     * the other or from the section list.
     */
    @SerializedName("course_sections_lectures_count")
    @Expose
    private Integer courseSectionsLecturesCount;

    @SerializedName("course_sections")
    @Expose
    private List<CourseSectionData> courseSections;

    /**
     * Timestamps such as this one, updated_at and status_action_date stay as raw strings; no date
     * parsing happens here, so whatever format arrives is kept verbatim.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("currency_id")
    @Expose
    private Integer currencyId;

    @SerializedName("currency")
    @Expose
    private CurrencyData currency;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: null stays null, a
     * string becomes String, a number becomes Double and an object becomes a map, and callers must
     * check the type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The plain and formatted variants are separate keys; the class never derives one from the
     * other, so each must come from the response.
     */
    @SerializedName("description_plain")
    @Expose
    private String descriptionPlain;

    @SerializedName("full_thumbnail")
    @Expose
    private String fullThumbnail;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The explicit null matches Java's default, so when the images key is absent the list stays
     * null rather than empty and must be null-checked before iterating.
     */
    @SerializedName("images")
    @Expose
    private List<ImageData> images = null;
    @SerializedName("instructor_id")
    @Expose
    private Integer instructorId;

    @SerializedName("instructor_price")
    @Expose
    private Integer instructorPrice;

    /**
     * Flags like this one and the two that follow arrive as Integer rather than boolean, so
     * callers compare numbers and must allow for null when the key is missing.
     */
    @SerializedName("is_certificate_course")
    @Expose
    private Integer isCertificateCourse;

    @SerializedName("is_featured_course")
    @Expose
    private Integer isFeaturedCourse;

    @SerializedName("is_opt_for_business")
    @Expose
    private Integer isOptForBusiness;

    @SerializedName("language_id")
    @Expose
    private Integer languageId;

    @SerializedName("level")
    @Expose
    private String level;

    /**
     * Object-typed like deleted_at, as are meta_keywords and status_reason, so the runtime type
     * depends on what the JSON holds.
     */
    @SerializedName("meta_description")
    @Expose
    private Object metaDescription;

    @SerializedName("meta_keywords")
    @Expose
    private Object metaKeywords;

    /**
     * mrp and price are primitive float, so a missing or null key leaves 0 instead of null, and
     * decimals are rounded to the nearest float; for example 0.1 is stored as about 0.100000001,
     * so exact equality tests on amounts can fail.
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

    /**
     * Gson builds a ProgressData only when the progress key holds an object; an absent or null key
     * leaves this field null.
     */
    @SerializedName("progress")
    @Expose
    private ProgressData progress = null;

    @SerializedName("purchases")
    @Expose
    private List<PurchaseData> purchases = null;
    /**
     * Primitive int, so a missing key reads as 0 and cannot be told apart from a real count of
     * zero; it is not computed from the purchases list.
     */
    @SerializedName("purchases_count")
    @Expose
    private int purchasesCount;

    /**
     * Primitive float like price, so a missing key and a rating of exactly 0 both read as 0.
     */
    @SerializedName("rating")
    @Expose
    private float rating;

    /**
     * Elements are typed Object, so each entry is whatever Gson maps its JSON value to, a map for
     * a JSON object, with no typed model behind it.
     */
    @SerializedName("ratings")
    @Expose
    private List<Object> ratings = null;

    @SerializedName("readable_status")
    @Expose
    private String readableStatus;

    @SerializedName("referral_link")
    @Expose
    private String referralLink;

    @SerializedName("requirement")
    @Expose
    private String requirement;

    @SerializedName("requirement_plain")
    @Expose
    private String requirementPlain;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("status_action_by_id")
    @Expose
    private Integer statusActionById;

    @SerializedName("status_action_date")
    @Expose
    private String statusActionDate;

    @SerializedName("status_reason")
    @Expose
    private Object statusReason;

    @SerializedName("student_learn")
    @Expose
    private String studentLearn;

    @SerializedName("student_learn_plain")
    @Expose
    private String studentLearnPlain;

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    @SerializedName("sub_category")
    @Expose
    private SubCategoryData subCategory;
    @SerializedName("summary")
    @Expose
    private String summary;

    /**
     * Each entry is parsed into StoreSubscriptionPlanData; an absent key leaves the list null.
     */
    @SerializedName("subscription_plans")
    @Expose
    private List<StoreSubscriptionPlanData> subscriptionPlans = null;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    /**
     * Hours are kept as a string and seconds as an integer, both copied from the response; nothing
     * converts one into the other, so 5400 seconds is never turned into an hours value here.
     */
    @SerializedName("total_video_hours")
    @Expose
    private String totalVideoHours;

    @SerializedName("total_video_seconds")
    @Expose
    private Integer totalVideoSeconds;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("video_banner")
    @Expose
    private String videoBanner;

    @SerializedName("video_banner_plain")
    @Expose
    private String videoBannerPlain;

    @SerializedName("video_duration")
    @Expose
    private String videoDuration;
    /**
     * Language and instructor are nested objects parsed next to their id fields; nothing checks
     * that languageId matches language or instructorId matches instructor.
     */
    @SerializedName("language")
    @Expose
    private LanguageData language;
    @SerializedName("instructor")
    @Expose
    private InstructorData instructor;

    /**
     * Returns the list reference held by this object, not a copy, so changes made through it alter
     * this record.
     */
    public List<CourseSectionData> getCourseSections() {
        return courseSections;
    }

    public Integer getCourseSectionsCount() {
        return courseSectionsCount;
    }

    public Integer getCourseSectionsLecturesCount() {
        return courseSectionsLecturesCount;
    }

    /**
     * The accessor keeps the field's underscore name, unlike the camelCase getters around it.
     */
    public Integer getCourse_lectures_count() {
        return course_lectures_count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CurrencyData getCurrency() {
        return currency;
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

    public String getDescriptionPlain() {
        return descriptionPlain;
    }

    public String getFullThumbnail() {
        return fullThumbnail;
    }

    public Integer getId() {
        return id;
    }

    public List<ImageData> getImages() {
        return images;
    }

    public InstructorData getInstructor() {
        return instructor;
    }

    public Integer getInstructorId() {
        return instructorId;
    }

    public Integer getInstructorPrice() {
        return instructorPrice;
    }

    public Integer getIsCertificateCourse() {
        return isCertificateCourse;
    }

    public Integer getIsFeaturedCourse() {
        return isFeaturedCourse;
    }

    public Integer getIsOptForBusiness() {
        return isOptForBusiness;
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

    public ProgressData getProgress() {
        return progress;
    }

    public List<PurchaseData> getPurchases() {
        return purchases;
    }

    public int getPurchasesCount() {
        return purchasesCount;
    }

    public float getRating() {
        return rating;
    }

    public List<Object> getRatings() {
        return ratings;
    }

    public String getReadableStatus() {
        return readableStatus;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getRequirementPlain() {
        return requirementPlain;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStatusActionById() {
        return statusActionById;
    }

    public String getStatusActionDate() {
        return statusActionDate;
    }

    public Object getStatusReason() {
        return statusReason;
    }

    public String getStudentLearn() {
        return studentLearn;
    }

    public String getStudentLearnPlain() {
        return studentLearnPlain;
    }

    public SubCategoryData getSubCategory() {
        return subCategory;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public List<StoreSubscriptionPlanData> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotalVideoHours() {
        return totalVideoHours;
    }

    public Integer getTotalVideoSeconds() {
        return totalVideoSeconds;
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

    public String getVideoBannerPlain() {
        return videoBannerPlain;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list show through
     * getCourseSections; courseSectionsCount is not updated to match.
     */
    public void setCourseSections(List<CourseSectionData> courseSections) {
        this.courseSections = courseSections;
    }

    public void setCourseSectionsCount(Integer courseSectionsCount) {
        this.courseSectionsCount = courseSectionsCount;
    }

    public void setCourseSectionsLecturesCount(Integer courseSectionsLecturesCount) {
        this.courseSectionsLecturesCount = courseSectionsLecturesCount;
    }

    /**
     * Updates only this field; the other lecture and section totals are left untouched.
     */
    public void setCourse_lectures_count(Integer course_lectures_count) {
        this.course_lectures_count = course_lectures_count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(CurrencyData currency) {
        this.currency = currency;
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

    public void setDescriptionPlain(String descriptionPlain) {
        this.descriptionPlain = descriptionPlain;
    }

    public void setFullThumbnail(String fullThumbnail) {
        this.fullThumbnail = fullThumbnail;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages(List<ImageData> images) {
        this.images = images;
    }

    public void setInstructor(InstructorData instructor) {
        this.instructor = instructor;
    }

    public void setInstructorId(Integer instructorId) {
        this.instructorId = instructorId;
    }

    public void setInstructorPrice(Integer instructorPrice) {
        this.instructorPrice = instructorPrice;
    }

    public void setIsCertificateCourse(Integer isCertificateCourse) {
        this.isCertificateCourse = isCertificateCourse;
    }

    public void setIsFeaturedCourse(Integer isFeaturedCourse) {
        this.isFeaturedCourse = isFeaturedCourse;
    }

    public void setIsOptForBusiness(Integer isOptForBusiness) {
        this.isOptForBusiness = isOptForBusiness;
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

    /**
     * Accepts any float, including negative or NaN values; no bounds are applied here or in
     * setPrice.
     */
    public void setMrp(float mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProgress(ProgressData progress) {
        this.progress = progress;
    }

    public void setPurchases(List<PurchaseData> purchases) {
        this.purchases = purchases;
    }

    /**
     * Changes only the stored count; the purchases list is left as it was.
     */
    public void setPurchasesCount(int purchasesCount) {
        this.purchasesCount = purchasesCount;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRatings(List<Object> ratings) {
        this.ratings = ratings;
    }

    public void setReadableStatus(String readableStatus) {
        this.readableStatus = readableStatus;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setRequirementPlain(String requirementPlain) {
        this.requirementPlain = requirementPlain;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusActionById(Integer statusActionById) {
        this.statusActionById = statusActionById;
    }

    public void setStatusActionDate(String statusActionDate) {
        this.statusActionDate = statusActionDate;
    }

    public void setStatusReason(Object statusReason) {
        this.statusReason = statusReason;
    }

    public void setStudentLearn(String studentLearn) {
        this.studentLearn = studentLearn;
    }

    public void setStudentLearnPlain(String studentLearnPlain) {
        this.studentLearnPlain = studentLearnPlain;
    }

    public void setSubCategory(SubCategoryData subCategory) {
        this.subCategory = subCategory;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    /**
     * Replaces the plan list by reference without copying it.
     */
    public void setSubscriptionPlans(List<StoreSubscriptionPlanData> subscriptionPlans) {
        this.subscriptionPlans = subscriptionPlans;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalVideoHours(String totalVideoHours) {
        this.totalVideoHours = totalVideoHours;
    }

    /**
     * Changing seconds leaves totalVideoHours and videoDuration as they were.
     */
    public void setTotalVideoSeconds(Integer totalVideoSeconds) {
        this.totalVideoSeconds = totalVideoSeconds;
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

    public void setVideoBannerPlain(String videoBannerPlain) {
        this.videoBannerPlain = videoBannerPlain;
    }

    /**
     * Like the other setters, stores the value as given with no validation, so a record built in
     * code rather than parsed can hold any combination of values.
     */
    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }
}
