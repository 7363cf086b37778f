/*
 * Holds one course's detail as Gson decodes it from JSON. Each field is bound to a snake_case key
 * by @SerializedName, and nested model objects carry the currency, instructor, language,
 * sub-category, sections, images, purchases and video banner. Gson writes the fields directly, so
 * the getters and setters are only the Java-side way in and out and play no part in decoding. No
 * method validates, copies or derives anything: every getter returns the stored value or reference
 * and every setter overwrites it. A key absent from the JSON leaves a reference field null and a
 * primitive field 0 or false.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseDetailData {


    @SerializedName("activity_logs")
    @Expose
    private List<ActivityLogData> activityLogs = null;
    @SerializedName("course_includes")
    @Expose
    private List<String> courseIncludes = null;
    /**
     * Count taken as sent, not computed from courseSections or their lectures; as an int it reads
     * 0 when the key is missing, and Gson rejects a fractional JSON number such as 3.5 here.
     */
    @SerializedName("course_lectures_count")
    @Expose
    private int courseLecturesCount;
    /**
     * Sections are decoded into CourseSectionData in JSON array order; nothing in this class sorts
     * them by their own order field.
     */
    @SerializedName("course_sections")
    @Expose
    private List<CourseSectionData> courseSections = null;
    /**
     * Independent of courseSections.size(): a response could list 4 sections and send 5 here, and
     * nothing reconciles the two.
     */
    @SerializedName("course_sections_count")
    @Expose
    private int courseSectionsCount;
    /**
     * Boxed Double, unlike the int counts above, so an absent key gives null, and unboxing that
     * into a double throws NullPointerException.
     */
    @SerializedName("course_sections_lectures_count")
    @Expose
    private Double courseSectionsLecturesCount;
    /**
     * Timestamp kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The nested currency object and currencyId come from separate keys and are decoded
     * independently, so either can be null while the other is set.
     */
    @SerializedName("currency")
    @Expose
    private CurrencyData currency;
    @SerializedName("currency_id")
    @Expose
    private Double currencyId;
    /**
     * The description and descriptionPlain keys are stored as sent; neither is derived from the
     * other, so setting one leaves the other unchanged.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("description_plain")
    @Expose
    private String descriptionPlain;
    @SerializedName("full_thumbnail")
    @Expose
    private String fullThumbnail;
    @SerializedName("full_banner")
    @Expose
    private String full_banner;
    /**
     * Primitive int, so a course decoded without an id key reads 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("images")
    @Expose
    private List<ImageData> images = null;
    @SerializedName("instructor")
    @Expose
    private InstructorDetailData instructor;
    /**
     * JSON numbers land here as Double, so an id of 12 reads back as 12.0; after a null check, use
     * intValue() where an integer id is needed.
     */
    @SerializedName("instructor_id")
    @Expose
    private Double instructorId;
    @SerializedName("instructor_price")
    @Expose
    private Double instructorPrice;
    /**
     * Kept as an int, whereas isFeaturedCourse and isOptForBusiness below are Double, so a missing
     * key gives 0 here but null for those two.
     */
    @SerializedName("is_certificate_course")
    @Expose
    private int isCertificateCourse;
    @SerializedName("is_featured_course")
    @Expose
    private Double isFeaturedCourse;
    @SerializedName("is_opt_for_business")
    @Expose
    private Double isOptForBusiness;
    @SerializedName("language")
    @Expose
    private LanguageData language;
    @SerializedName("language_id")
    @Expose
    private Double languageId;
    @SerializedName("level")
    @Expose
    private String level;
    /**
     * Gson reads the number as a double and narrows it to float, so only about seven significant
     * digits survive: 1234567.89 comes back as 1234567.9.
     */
    @SerializedName("mrp")
    @Expose
    private float mrp;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stored independently of mrp; nothing here compares price with mrp or computes a discount
     * from them.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("purchased_in")
    @Expose
    private String purchased_in;
    @SerializedName("purchases")
    @Expose
    private List<PurchaseData> purchases = null;
    /**
     * A single float, decoded separately from the ratings list, and not computed from that list.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * The element type Object makes Gson build generic values: each JSON object becomes a Map,
     * each array a List and each number a Double, so callers must check and cast every element.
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
    /**
     * The status and readableStatus keys are decoded separately; this class never maps one to the
     * other.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Double, so it is null when the key is absent and must be checked before unboxing.
     */
    @SerializedName("status_action_by_id")
    @Expose
    private Double statusActionById;
    @SerializedName("status_action_date")
    @Expose
    private String statusActionDate;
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
    private Double subCategoryId;
    /**
     * Decoded the same generic way as ratings, with Map, List and Double elements instead of a
     * typed model.
     */
    @SerializedName("subscription_plans")
    @Expose
    private List<Object> subscriptionPlans = null;
    @SerializedName("subscription_type")
    @Expose
    private String subscription_type;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * Text kept exactly as sent; it is not derived from totalVideoSeconds, so the two can disagree
     * if only one is set.
     */
    @SerializedName("total_video_hours")
    @Expose
    private String totalVideoHours;
    /**
     * Whole seconds as an int; 5400 would be 90 minutes, but no conversion to hours or minutes
     * happens in this class.
     */
    @SerializedName("total_video_seconds")
    @Expose
    private int totalVideoSeconds;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("video_banner")
    @Expose
    private String videoBanner;
    /**
     * Null when the key is absent; otherwise a VideoBannerMedia built from the nested JSON object.
     */
    @SerializedName("video_banner_media")
    @Expose
    private VideoBannerMedia videoBannerMedia;
    @SerializedName("video_banner_plain")
    @Expose
    private String videoBannerPlain;
    /**
     * Primitive boolean, so a missing key decodes as false; the accessor isIs_in_wishlist takes
     * its name from the field, and Gson uses the field, not the accessor.
     */
    @SerializedName("is_in_wishlist")
    @Expose
    private boolean is_in_wishlist;
    /**
     * Reads false both when the server sends false and when the key is absent; the two cases
     * cannot be told apart after decoding.
     */
    @SerializedName("is_purchased")
    @Expose
    private boolean is_purchased;

    /**
     * Returns the live list, not a copy, so changes made through it alter this object; every List
     * getter here behaves the same way.
     */
    public List<ActivityLogData> getActivityLogs() {
        return activityLogs;
    }

    public List<String> getCourseIncludes() {
        return courseIncludes;
    }

    public int getCourseLecturesCount() {
        return courseLecturesCount;
    }

    public List<CourseSectionData> getCourseSections() {
        return courseSections;
    }

    public int getCourseSectionsCount() {
        return courseSectionsCount;
    }

    /**
     * May return null, so assigning the result to a double unboxes it and can throw
     * NullPointerException.
     */
    public Double getCourseSectionsLecturesCount() {
        return courseSectionsLecturesCount;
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

    public String getDescription() {
        return description;
    }

    public String getDescriptionPlain() {
        return descriptionPlain;
    }

    public String getFullThumbnail() {
        return fullThumbnail;
    }

    public String getFull_banner() {
        return full_banner;
    }

    public int getId() {
        return id;
    }

    public List<ImageData> getImages() {
        return images;
    }

    public InstructorDetailData getInstructor() {
        return instructor;
    }

    public Double getInstructorId() {
        return instructorId;
    }

    public Double getInstructorPrice() {
        return instructorPrice;
    }

    public int getIsCertificateCourse() {
        return isCertificateCourse;
    }

    public Double getIsFeaturedCourse() {
        return isFeaturedCourse;
    }

    public Double getIsOptForBusiness() {
        return isOptForBusiness;
    }

    public LanguageData getLanguage() {
        return language;
    }

    public Double getLanguageId() {
        return languageId;
    }

    public String getLevel() {
        return level;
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

    public String getPurchased_in() {
        return purchased_in;
    }

    public List<PurchaseData> getPurchases() {
        return purchases;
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

    public Double getStatusActionById() {
        return statusActionById;
    }

    public String getStatusActionDate() {
        return statusActionDate;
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

    public Double getSubCategoryId() {
        return subCategoryId;
    }

    public List<Object> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    public String getSubscription_type() {
        return subscription_type;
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

    public int getTotalVideoSeconds() {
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

    public VideoBannerMedia getVideoBannerMedia() {
        return videoBannerMedia;
    }

    public String getVideoBannerPlain() {
        return videoBannerPlain;
    }

    public boolean isIs_in_wishlist() {
        return is_in_wishlist;
    }

    public boolean isIs_purchased() {
        return is_purchased;
    }

    /**
     * Stores the given reference as is, without copying or null-checking, so later changes to the
     * caller's list show through this object; every List setter here behaves the same way.
     */
    public void setActivityLogs(List<ActivityLogData> activityLogs) {
        this.activityLogs = activityLogs;
    }

    public void setCourseIncludes(List<String> courseIncludes) {
        this.courseIncludes = courseIncludes;
    }

    public void setCourseLecturesCount(int courseLecturesCount) {
        this.courseLecturesCount = courseLecturesCount;
    }

    public void setCourseSections(List<CourseSectionData> courseSections) {
        this.courseSections = courseSections;
    }

    public void setCourseSectionsCount(int courseSectionsCount) {
        this.courseSectionsCount = courseSectionsCount;
    }

    public void setCourseSectionsLecturesCount(Double courseSectionsLecturesCount) {
        this.courseSectionsLecturesCount = courseSectionsLecturesCount;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionPlain(String descriptionPlain) {
        this.descriptionPlain = descriptionPlain;
    }

    public void setFullThumbnail(String fullThumbnail) {
        this.fullThumbnail = fullThumbnail;
    }

    public void setFull_banner(String full_banner) {
        this.full_banner = full_banner;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<ImageData> images) {
        this.images = images;
    }

    public void setInstructor(InstructorDetailData instructor) {
        this.instructor = instructor;
    }

    public void setInstructorId(Double instructorId) {
        this.instructorId = instructorId;
    }

    public void setInstructorPrice(Double instructorPrice) {
        this.instructorPrice = instructorPrice;
    }

    public void setIsCertificateCourse(int isCertificateCourse) {
        this.isCertificateCourse = isCertificateCourse;
    }

    public void setIsFeaturedCourse(Double isFeaturedCourse) {
        this.isFeaturedCourse = isFeaturedCourse;
    }

    public void setIsOptForBusiness(Double isOptForBusiness) {
        this.isOptForBusiness = isOptForBusiness;
    }

    public void setIs_in_wishlist(boolean is_in_wishlist) {
        this.is_in_wishlist = is_in_wishlist;
    }

    public void setIs_purchased(boolean is_purchased) {
        this.is_purchased = is_purchased;
    }

    public void setLanguage(LanguageData language) {
        this.language = language;
    }

    public void setLanguageId(Double languageId) {
        this.languageId = languageId;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public void setPurchased_in(String purchased_in) {
        this.purchased_in = purchased_in;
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

    public void setStatusActionById(Double statusActionById) {
        this.statusActionById = statusActionById;
    }

    public void setStatusActionDate(String statusActionDate) {
        this.statusActionDate = statusActionDate;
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

    public void setSubCategoryId(Double subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubscriptionPlans(List<Object> subscriptionPlans) {
        this.subscriptionPlans = subscriptionPlans;
    }

    public void setSubscription_type(String subscription_type) {
        this.subscription_type = subscription_type;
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

    public void setTotalVideoSeconds(int totalVideoSeconds) {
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

    public void setVideoBannerMedia(VideoBannerMedia videoBannerMedia) {
        this.videoBannerMedia = videoBannerMedia;
    }

    public void setVideoBannerPlain(String videoBannerPlain) {
        this.videoBannerPlain = videoBannerPlain;
    }




    /**
     * Declared static, so it has its own no-argument constructor and needs no enclosing
     * CourseDetailData instance, unlike a non-static inner class.
     */
    public static class VideoBannerMedia {

        /**
         * An int, not a boolean: a JSON true or false under this key makes Gson's decoding fail,
         * and an absent key gives 0.
         */
        @SerializedName("is_azure_media")
        @Expose
        private int isAzureMedia;
        /**
         * Kept as a String; Gson also accepts a JSON number under this key and stores its text, so
         * 42 becomes "42".
         */
        @SerializedName("media_library_id")
        @Expose
        private String mediaLibraryId;
        @SerializedName("media_type")
        @Expose
        private String mediaType;

        public int getIsAzureMedia() {
            return isAzureMedia;
        }

        public String getMediaLibraryId() {
            return mediaLibraryId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setIsAzureMedia(int isAzureMedia) {
            this.isAzureMedia = isAzureMedia;
        }

        public void setMediaLibraryId(String mediaLibraryId) {
            this.mediaLibraryId = mediaLibraryId;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }


    }
}
