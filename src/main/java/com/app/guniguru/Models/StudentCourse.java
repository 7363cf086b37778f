/*
 * Holds one course record decoded from JSON by Gson, which fills the private fields by reflection
 * through the @SerializedName keys and never calls the getters or setters. The accessors only read
 * and write those fields, so nothing checks or derives a value: counts, prices and text arrive
 * exactly as the JSON gave them. Boxed fields stay null when a key is missing, while the primitive
 * mrp and rating fall back to 0.0. Lists and nested objects are handed out by reference, so a
 * caller that edits a returned list changes this record too.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mutable bean with no constructor, so Gson uses the implicit no-arg one and the field
 * initializers run before decoding; any key absent from the JSON keeps its initial value.
 */
public class StudentCourse {
    /**
     * Returns the list held in the field, not a copy, and null when course_sections was missing or
     * null. Gson turns each element into a map, list, String, Double or Boolean because the
     * element type is Object.
     */
    public List<Object> getCourseSections() {
        return courseSections;
    }

    /**
     * Taken straight from course_sections_count, not from the list, so it can read 5 while
     * getCourseSections() is null or empty. Unboxing a null result into an int throws
     * NullPointerException.
     */
    public Integer getCourseSectionsCount() {
        return courseSectionsCount;
    }

    public Integer getCourseSectionsLecturesCount() {
        return courseSectionsLecturesCount;
    }

    /**
     * Raw JSON text; nothing here parses it, so ordering or comparing dates needs parsing by the
     * caller.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public CurrencyData getCurrency() {
        return currency;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    /**
     * Object-typed getters return whatever Gson built for that key, for example a String, a Double
     * for any JSON number, a map for an object, or null.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionPlain() {
        return descriptionPlain;
    }

    /**
     * Separate from getThumbnail(); the two are read from different keys and nothing here relates
     * one to the other.
     */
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

    /**
     * Boxed, so a missing instructor_price gives null, whereas getMrp() gives 0.0 in the same
     * case.
     */
    public Float getInstructorPrice() {
        return instructorPrice;
    }

    /**
     * The three is-flags are numbers, not booleans, returned unchanged; callers choose which
     * values count as set and must guard against null.
     */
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

    /**
     * Primitive, so a missing or null mrp reads as 0.0 rather than null; a caller cannot tell
     * "absent" from a real zero.
     */
    public float getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public Float getPrice() {
        return price;
    }

    public List<PurchaseData> getPurchases() {
        return purchases;
    }

    /**
     * Same rule as mrp: an absent rating comes back as 0.0.
     */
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

    public List<Object> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Hours are text and seconds a number, both copied from their own keys; nothing keeps them in
     * step, so 3600 seconds may sit beside any hours string.
     */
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

    public Object getVideoDuration() {
        return videoDuration;
    }

    public boolean isStudentSubCourse() {
        return isStudentSubCourse;
    }

    /**
     * Setters store the given reference as is, with no copy and no null check, so a later change
     * to the passed list shows through the getter.
     */
    public void setCourseSections(List<Object> courseSections) {
        this.courseSections = courseSections;
    }

    public void setCourseSectionsCount(Integer courseSectionsCount) {
        this.courseSectionsCount = courseSectionsCount;
    }

    public void setCourseSectionsLecturesCount(Integer courseSectionsLecturesCount) {
        this.courseSectionsLecturesCount = courseSectionsLecturesCount;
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

    public void setInstructorPrice(Float instructorPrice) {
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
     * Takes a primitive, so mrp cannot be set back to null once it has a value.
     */
    public void setMrp(float mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setPurchases(List<PurchaseData> purchases) {
        this.purchases = purchases;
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

    /**
     * The only setter whose name differs from its field: it writes isStudentSubCourse, which pairs
     * with the isStudentSubCourse() getter.
     */
    public void setStudentSubCourse(boolean studentSubCourse) {
        isStudentSubCourse = studentSubCourse;
    }

    public void setSubCategory(SubCategoryData subCategory) {
        this.subCategory = subCategory;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubscriptionPlans(List<Object> subscriptionPlans) {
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

    public void setVideoDuration(Object videoDuration) {
        this.videoDuration = videoDuration;
    }

    @SerializedName("course_sections")
    @Expose
    private List<Object> courseSections = null;
    @SerializedName("course_sections_count")
    @Expose
    private Integer courseSectionsCount;
    @SerializedName("course_sections_lectures_count")
    @Expose
    private Integer courseSectionsLecturesCount;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("currency")
    @Expose
    private CurrencyData currency;
    @SerializedName("currency_id")
    @Expose
    private Integer currencyId;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("description_plain")
    @Expose
    private String descriptionPlain;
    @SerializedName("full_thumbnail")
    @Expose
    private String fullThumbnail;
    /**
     * Boxed Integer, so comparing two ids with == compares references; equals() or intValue()
     * compares the numbers.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private List<ImageData> images = null;
    @SerializedName("instructor")
    @Expose
    private InstructorData instructor;
    @SerializedName("instructor_id")
    @Expose
    private Integer instructorId;
    /**
     * Float, so fractional prices such as 499.5 decode; an integer-only type would reject them.
     */
    @SerializedName("instructor_price")
    @Expose
    private Float instructorPrice;
    /**
     * A JSON true or false under this key would not decode into Integer, and Gson fails the whole
     * parse.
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

    private boolean isStudentSubCourse;

    @SerializedName("language")
    @Expose
    private LanguageData language;

    @SerializedName("language_id")
    @Expose
    private Integer languageId;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("meta_description")
    @Expose
    private Object metaDescription;
    @SerializedName("meta_keywords")
    @Expose
    private Object metaKeywords;
    /**
     * Primitive float: a JSON null or missing key leaves 0.0, since Gson does not assign null to a
     * primitive.
     */
    @SerializedName("mrp")
    @Expose
    private float mrp;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Float price;
    @SerializedName("purchases")
    @Expose
    private List<PurchaseData> purchases = null;
    /**
     * Primitive like mrp, so an unrated course reads 0.0.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * Untyped list; a rating object arrives as a map, so reading its fields means looking up keys
     * by name.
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
    @SerializedName("sub_category")
    @Expose
    private SubCategoryData subCategory;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    @SerializedName("subscription_plans")
    @Expose
    private List<Object> subscriptionPlans = null;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * Stored as text, so any arithmetic needs parsing; totalVideoSeconds below carries the numeric
     * form.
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
    /**
     * Declared Object, so a JSON 90 arrives as the Double 90.0 and a JSON string stays a String;
     * callers must check the type before casting.
     */
    @SerializedName("video_duration")
    @Expose
    private Object videoDuration;


}
