/*
 * Carries a course record from JSON along with its sections, instructor, language, category,
 * plans, progress, activity logs and an optional subscription, all filled by Gson from the keys
 * named in @SerializedName. Every accessor is a plain read or write. Counts, ids and their
 * matching nested objects are stored side by side and never recomputed from one another. Fields
 * marked @Expose are read under any Gson configuration, but subscription lacks that annotation, so
 * whether it is filled depends on how the Gson instance was built.
 */
package com.app.guniguru.Models;

import com.app.guniguru.Models.subscription.Subscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills this class through the implicit no-arg constructor. The list fields start null and
 * stay null when their keys are absent, so callers must check them before iterating.
 */
public class SubscriptionData{

	/**
	 * List getters such as getActivityLogs return the stored reference, not a copy, so changes
	 * made through them show up in this object.
	 */
	@SerializedName("activity_logs")
	@Expose
	private List<ActivityLogData> activityLogs = null;
	/**
	 * The count fields are stored as sent and never recomputed, so courseSectionsCount can differ
	 * from courseSections.size() if the JSON disagrees; a JSON 12 arrives as 12.0.
	 */
	@SerializedName("course_lectures_count")
	@Expose
	private Double courseLecturesCount;
	@SerializedName("course_sections")
	@Expose
	private List<CourseSectionData> courseSections = null;
	@SerializedName("course_sections_count")
	@Expose
	private Double courseSectionsCount;
	@SerializedName("course_sections_lectures_count")
	@Expose
	private Double courseSectionsLecturesCount;
	@SerializedName("created_at")
	@Expose
	private String createdAt;
	/**
	 * currency and currencyId are set independently, and setCurrency does not update currencyId,
	 * so keep both in step when changing one by hand. The same holds for instructor, language and
	 * subCategory with their id fields.
	 */
	@SerializedName("currency")
	@Expose
	private CurrencyData currency;
	@SerializedName("currency_id")
	@Expose
	private Double currencyId;
	/**
	 * The rich and plain variants of description, requirement, studentLearn and videoBanner are
	 * separate strings; nothing here derives one from the other.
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
	/**
	 * Unlike the other fields, id is protected, so subclasses and classes in this package can read
	 * it without getId(). A JSON id of 42 is held as 42.0.
	 */
	@SerializedName("id")
	@Expose
	protected Double id;
	@SerializedName("images")
	@Expose
	private List<ImageData> images = null;
	@SerializedName("instructor")
	@Expose
	private InstructorData instructor;
	@SerializedName("instructor_id")
	@Expose
	private Double instructorId;
	/**
	 * Both prices are Double, so a JSON 499 reads back as 499.0. A missing key leaves null, which
	 * throws a NullPointerException when unboxed in arithmetic.
	 */
	@SerializedName("instructor_price")
	@Expose
	private Double instructorPrice;
	/**
	 * These flags are stored as numbers rather than booleans, so code must compare them
	 * numerically after a null check. A JSON true or false in these keys cannot be read into
	 * Double and fails the parse.
	 */
	@SerializedName("is_certificate_course")
	@Expose
	private Double isCertificateCourse;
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
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("price")
	@Expose
	private Double price;
	@SerializedName("progress")
	@Expose
	private ProgressData progress;
	/**
	 * rating is kept as a string and must be parsed before numeric use. ratings is a List of
	 * Object, which Gson fills with maps for JSON objects, Double for numbers, String for text and
	 * lists for arrays.
	 */
	@SerializedName("rating")
	@Expose
	private String rating;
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
	/**
	 * statusActionDate, createdAt and updatedAt stay raw strings, and no date parsing is done
	 * here.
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
	 * Each element is parsed as SubscriptionPlanData, the same model that SubscriptionCoursesData
	 * nests under subscription_plan.
	 */
	@SerializedName("subscription_plans")
	@Expose
	private List<SubscriptionPlanData> subscriptionPlans = null;
	@SerializedName("summary")
	@Expose
	private String summary;
	@SerializedName("thumbnail")
	@Expose
	private String thumbnail;
	@SerializedName("total_documents")
	@Expose
	private Double totalDocuments;
	/**
	 * Held as a Double, so a JSON 3725 becomes 3725.0. After intValue(), dividing by 3600 gives 1,
	 * and (3725 % 3600) / 60 gives 2, leaving a remainder of 5.
	 */
	@SerializedName("total_video_seconds")
	@Expose
	private Double totalVideoSeconds;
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
	 * Getters return the stored values and setters overwrite them without checks, so passing null
	 * clears a field.
	 */
	public List<ActivityLogData> getActivityLogs() {
		return activityLogs;
	}

	public Double getCourseLecturesCount() {
		return courseLecturesCount;
	}

	public List<CourseSectionData> getCourseSections() {
		return courseSections;
	}

	public Double getCourseSectionsCount() {
		return courseSectionsCount;
	}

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

	public Double getId() {
		return id;
	}

	public List<ImageData> getImages() {
		return images;
	}

	public InstructorData getInstructor() {
		return instructor;
	}

	public Double getInstructorId() {
		return instructorId;
	}

	public Double getInstructorPrice() {
		return instructorPrice;
	}

	public Double getIsCertificateCourse() {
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

	public String getName() {
		return name;
	}

	public Double getPrice() {
		return price;
	}

	public ProgressData getProgress() {
		return progress;
	}

	public String getRating() {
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

	public List<SubscriptionPlanData> getSubscriptionPlans() {
		return subscriptionPlans;
	}

	public String getSummary() {
		return summary;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public Double getTotalDocuments() {
		return totalDocuments;
	}

	public Double getTotalVideoSeconds() {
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

	public void setActivityLogs(List<ActivityLogData> activityLogs) {
		this.activityLogs = activityLogs;
	}

	public void setCourseLecturesCount(Double courseLecturesCount) {
		this.courseLecturesCount = courseLecturesCount;
	}

	public void setCourseSections(List<CourseSectionData> courseSections) {
		this.courseSections = courseSections;
	}

	public void setCourseSectionsCount(Double courseSectionsCount) {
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

	/**
	 * Changes only this field; the nested objects that carry their own ids are not touched.
	 */
	public void setId(Double id) {
		this.id = id;
	}

	public void setImages(List<ImageData> images) {
		this.images = images;
	}

	public void setInstructor(InstructorData instructor) {
		this.instructor = instructor;
	}

	public void setInstructorId(Double instructorId) {
		this.instructorId = instructorId;
	}

	public void setInstructorPrice(Double instructorPrice) {
		this.instructorPrice = instructorPrice;
	}

	public void setIsCertificateCourse(Double isCertificateCourse) {
		this.isCertificateCourse = isCertificateCourse;
	}

	public void setIsFeaturedCourse(Double isFeaturedCourse) {
		this.isFeaturedCourse = isFeaturedCourse;
	}

	public void setIsOptForBusiness(Double isOptForBusiness) {
		this.isOptForBusiness = isOptForBusiness;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setProgress(ProgressData progress) {
		this.progress = progress;
	}

	public void setRating(String rating) {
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

	/**
	 * Stores the given list itself, so later changes the caller makes to it are visible here.
	 */
	public void setSubscriptionPlans(List<SubscriptionPlanData> subscriptionPlans) {
		this.subscriptionPlans = subscriptionPlans;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTotalDocuments(Double totalDocuments) {
		this.totalDocuments = totalDocuments;
	}

	public void setTotalVideoSeconds(Double totalVideoSeconds) {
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


	@SerializedName("subscription")
	public Subscription subscription;

	public Subscription getSubscription() {
		return subscription;
	}

	public void setSubscription(Subscription subscription) {
		this.subscription = subscription;
	}


}
