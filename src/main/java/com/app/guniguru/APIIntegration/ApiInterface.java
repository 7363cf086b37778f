/*
 * Declares the HTTP endpoints the app calls through Retrofit. A Retrofit instance turns the
 * interface into an implementation, and each method then builds one Call that sends nothing until
 * it is executed or enqueued. Data travels in three ways: request objects as @Body, serialized by
 * the configured converter; form fields through @FormUrlEncoded with @Field and @FieldMap; and URL
 * parts through @Path, @Query and @QueryMap. Paths with a leading slash replace the base URL's own
 * path, while the api/ and v1/ paths without one are appended to it, so their host and prefix come
 * from the base URL the Retrofit instance was given.
 */
package com.app.guniguru.APIIntegration;

import com.app.guniguru.APIIntegration.response.ForgotPasswordData;
import com.app.guniguru.APIIntegration.response.RegisterData;
import com.app.guniguru.Common.AmountRequest;
import com.app.guniguru.Common.AssignmentAnswerRequest;
import com.app.guniguru.Common.ReturnObject;
import com.app.guniguru.Common.UserProfileRequest;
import com.app.guniguru.Common.ProfileDetailsRequest;
import com.app.guniguru.Common.ResumeLectureRequest;
import com.app.guniguru.Common.EmailLookupRequest;
import com.app.guniguru.Common.EmailRequest;
import com.app.guniguru.Common.FreeCourseEnrollmentRequest;
import com.app.guniguru.Common.LectureAnswerRequest;
import com.app.guniguru.Common.LectureProgressRequest;
import com.app.guniguru.Common.LocationRequest;
import com.app.guniguru.Common.LoginRequest;
import com.app.guniguru.Common.PasswordChangeRequest;
import com.app.guniguru.Common.RazorpaySubscriptionRequest;
import com.app.guniguru.Common.RegisterRequest;
import com.app.guniguru.Common.ResetPasswordRequest;
import com.app.guniguru.Common.ReviewRequest;
import com.app.guniguru.Common.EventBookingRequest;
import com.app.guniguru.Common.SubscriptionRequest;
import com.app.guniguru.Common.SubscriptionEnrollmentRequest;
import com.app.guniguru.Common.OrderCreateRequest;
import com.app.guniguru.Common.PaymentOrderRequest;
import com.app.guniguru.Common.TransactionRequest;
import com.app.guniguru.Common.TokenRequest;
import com.app.guniguru.Common.SocialLoginRequest;
import com.app.guniguru.Common.StatusRequest;
import com.app.guniguru.Common.DiscountRequest;
import com.app.guniguru.Models.CartData;
import com.app.guniguru.Models.CartDataCouponCode;
import com.app.guniguru.Models.RazorPaySubscriptionData;
import com.app.guniguru.Models.VideoUrlsResponse;
import com.app.guniguru.Models.crisp.CrispStatusResponse;
import com.app.guniguru.Models.devices.LinkedDeviceResponse;
import com.app.guniguru.Models.razorpayCaptureData;
import com.app.guniguru.Models.razorpayOrderData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Several names are overloaded, so the argument list picks the endpoint. getEvents with no
 * arguments reads /api/events, with an int it reads a student's events, and with a double and a
 * String it reads active events filtered by instructor and mode. A maintainer changing one
 * overload must check which of its siblings callers actually bind to.
 */
public interface ApiInterface {
    /**
     * Register User
     */
    @POST("/api/register")
    Call<RegisterData> registerNew(@Body RegisterRequest request);

    /**
     * Login User
     */
    @POST("/api/login")
    Call<ReturnObject> loginNew(@Body LoginRequest request);

    /**
     * Logout User
     */
    @POST("/api/logout")
    Call<ReturnObject> logout(@Body TokenRequest request);

    @GET("/api/students/{id}/courses?")
    Call<ReturnObject> getStudentCourses(@Path("id") int id, @Query("keyword") String keyword, @QueryMap Map<String, String> allParameters);

    /**
     * Each non-null list element becomes its own repeated parameter. For example, category_id [3,
     * 7] yields category_id[]=3&category_id[]=7, and an empty list adds nothing, so an empty
     * filter matches the unfiltered call above.
     */
    @GET("/api/students/{id}/courses?")
    Call<ReturnObject> getStudentCoursesFilter(@Path("id") int id,
                                                  @Query("keyword") String keyword,
                                                  @Query("category_id[]") List<Integer> category_id,
                                                  @Query("sub_category_id[]") List<Integer> sub_category_id,
                                                  @QueryMap Map<String, String> allParameters);


    @GET("/api/students/{id}/courses?status[]=in-progress")
    Call<ReturnObject> getStudentCoursesInProgress(@Path("id") int id);

    /**
     * The fixed type=status query, together with the StatusRequest body, distinguishes this
     * purchase update from the progress update that uses /api/purchases/{id}/progress.
     */
    @PUT("/api/purchases/{id}?type=status")
    Call<ReturnObject> updateStudentCourses(@Path("id") int id, @Body StatusRequest request);

    /**
     * This takes the same path as getEvents(int) below and differs only in adding mode. Passing a
     * null mode drops the parameter, so the request becomes identical to that overload.
     */
    @GET("/api/students/{id}/events")
    Call<ReturnObject> getEventsByMode(@Path("id") int id, @Query("mode") String mode);

    @GET("/api/students/{id}/events")
    Call<ReturnObject> getEvents(@Path("id") int id);


    /**
     * Path values are percent-encoded by default, so a slash inside id becomes %2F rather than
     * starting a new path segment.
     */
    @GET("/api/students/{id}/ebooks")
    Call<ReturnObject> getMyEbnook(@Path("id") String id, @Query("keyword") String keyword);

    @GET("/api/students/{id}/purchases")
    Call<ReturnObject> getOrderHistory(@Path("id") String id);

    /**
     * The trailing question mark adds no parameters, so this sends the same request as
     * getEvents(int).
     */
    @GET("/api/students/{id}/events?")
    Call<ReturnObject> getStudentEvent(@Path("id") int id);

    /**
     * Form fields are converted with their default string form. A double user_id of 12 is
     * therefore sent as user_id=12.0, and the same holds for item_id and price. A null
     * affiliate_id is omitted from the form, which makes this request match addCartBook.
     */
    @FormUrlEncoded
    @POST("/api/carts")
    Call<ReturnObject> addCart(@Field("user_id") double user_id,
                                  @Field("item_type") String item_type,
                                  @Field("item_id") double item_id,
                                  @Field("name") String name,
                                  @Field("quantity") int quantity,
                                  @Field("price") double price,
                                  @Field("attributes[type]") String attr_type,
                                  @Field("attributes[currency]") String attri_currency,
                                  @Field("affiliate") String affiliate_id);

    /**
     * The location is sent only as the body; no user id appears in the URL.
     */
    @PUT("/api/updateUserLocation")
    Call<ReturnObject> updateUserLocation(@Body LocationRequest request);

    /**
     * Social login
     */
    @POST("/api/mobile-social-auth")
    Call<RegisterData> socialLogin(@Body SocialLoginRequest request);

    /**
     * No id or token parameter is present, so the server must identify the user from headers that
     * the HTTP client adds outside this interface.
     */
    @GET("/api/user")
    Call<ReturnObject> getAuthUser();

    /**
     * The progress body goes to the purchase record id, not to a course or lecture id.
     */
    @PUT("/api/purchases/{id}/progress")
    Call<ReturnObject> updateCourseProgress(@Path("id") int id, @Body LectureProgressRequest request);

    @GET("/api/students/{id}/course/{slug}")
    Call<ReturnObject> getCourseSection(@Path("id") String id, @Path("slug") String slug);

    /**
     * This overload sends only pagination; the three-argument overload below adds an explicit page
     * number.
     */
    @GET("/api/ratings/course/{slug}?")
    Call<ReturnObject> getSingleCoursesRating(@Path("slug") String slug, @Query("pagination") int pagination);

    /**
     * A double student_id is placed in the path with its default string form, so 12 becomes
     * /api/students/12.0/..., a format the server has to accept.
     */
    @GET("/api/students/{student_id}/courseLecture/{id}/assignments")
    Call<ReturnObject> getassigmentsAnswers(@Path("student_id") double student_id, @Path("id") String id);

    @GET("/api/courseQuizAnswers?")
    Call<ReturnObject> getQuizAnswersID(@Query("course_lecture_id") int course_lecture_id);

    /**
     * The int argument fills course_assignment_id, and user_id is a double, so it is sent as, for
     * example, 12.0.
     */
    @GET("/api/courseAssignmentAnswers?")
    Call<ReturnObject> getAssignmentAnswersID(@Query("course_assignment_id") int course_lecture_id, @Query("user_id") double user_id);

    /**
     * This pair follows a create-then-update pattern. POST creates the answer and returns its
     * record, and the PUT below needs that record's id to overwrite it.
     */
    @POST("/api/courseAssignmentAnswers")
    Call<ReturnObject> uploadAssignmentAns(@Body AssignmentAnswerRequest request);

    @PUT("/api/courseAssignmentAnswers/{id}")
    Call<ReturnObject> updateAssignmentAnswers(@Path("id") int id, @Body AssignmentAnswerRequest request);

    /**
     * Quiz answers use the same create-then-update pattern: POST first, then PUT with the returned
     * id.
     */
    @POST("/api/courseQuizAnswers")
    Call<ReturnObject> courseQuizAnswers(@Body LectureAnswerRequest request);

    @PUT("/api/courseQuizAnswers/{id}")
    Call<ReturnObject> courseUpdateQuizAnswers(@Path("id") int id, @Body LectureAnswerRequest request);

    /**
     * These are the public event listings, unlike the student-scoped overloads with an int id
     * above.
     */
    @GET("/api/events")
    Call<ReturnObject> getEventsByMode(@Query("mode") String mode);

    @GET("/api/events")
    Call<ReturnObject> getEvents();

    @GET("/api/events/{slug}")
    Call<ReturnObject> getEventsDetails(@Path("slug") String slug);

    /**
     * The booking details travel only in the body, with no path or query parameters.
     */
    @POST("/api/participants")
    Call<ReturnObject> createFreeEvent(@Body EventBookingRequest request);

    @DELETE("/api/notification/{id}")
    Call<ReturnObject> deleteNotifcation(@Path("id") String id);

    @GET("/api/alerts")
    Call<ReturnObject> getNotification();


    /**
     * The result is declared as String rather than ReturnObject, so the caller receives the body
     * text and parses it itself, which only works with a converter that can produce a String.
     */
    @GET("/api/courses?")
    Call<String> getStoreCoursesFirst(@Query("status") String status, @Query("pagination") int pagination);

    /**
     * Here pagination and page are Strings, so a null for either one drops that parameter, while
     * the int overload above always sends a value.
     */
    @GET("/api/courses?")
    Call<String> getStoreCourses(@Query("status") String status, @Query("pagination") String pagination, @Query("page") String page);

    @GET("/api/courses?status=active")
    Call<ReturnObject> getCourse(@Query("pagination") int pagination,
                                    @Query("page") int page,
                                    @Query("keyword") String keyword,
                                    @Query("category_id[]") List<Integer> category_id,
                                    @Query("sub_category_id[]") List<Integer> sub_category_id,
                                    @QueryMap HashMap<String, String> allParameters);

    /**
     * The path has no leading slash, so it is appended to the base URL's own path instead of
     * replacing it. price[] is a single String, so exactly one price value is sent.
     */
    @GET("api/getPopularCourses")
    Call<ReturnObject> getPopularCourses(@Query("category_id[]") List<Integer> category_id,
                                            @Query("sub_category_id[]") List<Integer> sub_category_id, @Query("price[]") String price);

    /**
     * The page size of 30 and the active status are fixed in the path; only page, keyword and the
     * category filters vary.
     */
    @GET("/api/ebooks?pagination=30&status=active")
    Call<ReturnObject> getEbnook(@Query("page") int page,
                                    @Query("keyword") String keyword,
                                    @Query("category_id[]") List<Integer> category_id,
                                    @Query("sub_category_id[]") List<Integer> sub_category_id);

    /**
     * This overload applies no paging or filters; it keeps only the active status.
     */
    @GET("/api/ebooks?status=active")
    Call<ReturnObject> getEbnook();

    @GET("/api/ebooks/{slug}")
    Call<ReturnObject> getebookdetail(@Path("slug") String id);

    @GET("/api/courses/{slug}")
    Call<ReturnObject> getCourseDetail(@Path("slug") String id);

    /**
     * This sends the same request as getSingleSubscriptionPlans(int) further down.
     */
    @GET("/api/subscriptionPlans/{id}")
    Call<ReturnObject> getSubscriptionPlan(@Path("id") int id);

    @GET("/api/ratings/course/{slug}?")
    Call<ReturnObject> getSingleCoursesRating(@Path("slug") String slug, @Query("page") int page, @Query("pagination") int pagination);

    /**
     * The double instructor id is sent as, for example, instructor_id=7.0.
     */
    @GET("/api/courses?status=active")
    Call<ReturnObject> getCoursesInstructorProfile(@Query("instructor_id") double user_id);

    /**
     * No leading slash, so the request resolves under the base URL's path, as with the other api/
     * paths.
     */
    @POST("api/ratings")
    Call<ReturnObject> saveCoursesRating(@Body ReviewRequest request);

    @GET("/api/configTimezones")
    Call<ReturnObject> getTimeZone();


    /**
     * Get Instructor Profile
     */
    @GET("/api/instructors/{slug}")
    Call<ReturnObject> getInstructorsProfileDetail(@Path("slug") String id);

    /**
     * Get active instructors
     */
    @GET("/api/instructors?status=active")
    Call<ReturnObject> getInstructors();

    /**
     * Get Currencies
     */
    @GET("/api/currencies?status=active")
    Call<ReturnObject> getCurrencies();

    /**
     * Get Subscription
     */
    @GET("/api/subscriptionPlans?status=active")
    Call<ReturnObject> getsubscriptionPlans();

    /**
     * Get Cart Data
     */
    @GET("/api/carts")
    Call<ReturnObject> getCartData(@Query("user_id") double user_id);

    /**
     * This call declares its own Authorization header, which is added to this request only. A null
     * apiKey leaves the header out. ResponseBody is the raw stream, so the caller must read or
     * close it once.
     */
    @GET("/api/getVideoToken")
    Call<ResponseBody> gettokn(@Header("Authorization") String apiKey, @Query("hours") String hours);

    /**
     * Upload profile image
     */
    @Multipart
    @POST("/api/user/{id}/profile/image")
    Call<ReturnObject> saveUserImage(@Path("id") double id, @Part("type") RequestBody type, @Part("type_id") RequestBody type_id, @Part("name") RequestBody name, @Part MultipartBody.Part file);


    /*
     * Add wishlist
     * */
    @FormUrlEncoded
    @POST("/api/wishlists")
    Call<ReturnObject> addTowishlist(@Field("user_id") double user_id, @Field("course_id") int course_id);

    /**
     * A DELETE request sends no body, so the pair to remove is identified purely by query
     * parameters.
     */
    @DELETE("/api/wishlists/removeCourse")
    Call<ReturnObject> removeFromwishlist(@Query("user_id") double user_id, @Query("course_id") int course_id);

    @GET("/api/wishlists")
    Call<ReturnObject> getwishlist(@Query("user_id") String userID);

    @GET("/api/countries")
    Call<ReturnObject> getCountry();

    @GET("/api/subscriptionPlans/{id}")
    Call<ReturnObject> getSingleSubscriptionPlans(@Path("id") int id);

    /**
     * This is the same plan path with optional filters. Null keyword or list arguments are left
     * out, so calling it with nulls matches the one-argument overload.
     */
    @GET("/api/subscriptionPlans/{id}")
    Call<ReturnObject> getSingleSubscriptionPlans(@Path("id") int id,
                                                     @Query("keyword") String keyword,
                                                     @Query("category_id[]") List<Integer> category_id,
                                                     @Query("sub_category_id[]") List<Integer> sub_category_id);

    /**
     * Create subscription
     */
    @POST("/api/subscriptions")
    Call<ReturnObject> createSubscription(@Body SubscriptionRequest request);

    @FormUrlEncoded
    @POST("/api/subscriptions")
    Call<ReturnObject> createSubscriptionManual(@Field("payment_response") String razorId,
                                                   @Field("user_id") String user_id,
                                                   @Field("type") String type,
                                                   @Field("txn_id") String orderId,
                                                   @Field("status") String status,
                                                   @Field("renew") String renew,
                                                   @Field("duration") String duration,
                                                   @Field("subscription_plan_id") String subscription_plan_id,
                                                   @Field("razorpay_json") TransactionRequest transaction,
                                                   @FieldMap Map<String, String> map);

    /**
     * This posts to the same cart endpoint as addCart but with String values, so numbers arrive
     * exactly as the caller formatted them. Extra fields such as attributes can be passed in the
     * map.
     */
    @FormUrlEncoded
    @POST("/api/carts")
    Call<ReturnObject> addJoinNow(@Field("user_id") String user_id,
                                     @Field("item_type") String item_type,
                                     @Field("item_id") String item_id,
                                     @Field("name") String name,
                                     @Field("quantity") String quantity,
                                     @Field("price") String price,
                                     @FieldMap Map<String, String> map);

    @GET("/api/students/{id}/subscription/course/{slug}")
    Call<ReturnObject> getStudentSubCourse(@Path("id") String id, @Path("slug") String slug);

    /**
     * This path has no leading slash and a fixed type=status query, mirroring updateStudentCourses
     * but for subscription course progress records.
     */
    @PUT("api/courseProgress/{id}?type=status")
    Call<ReturnObject> updateStudentSubCourses(@Path("id") int id, @Body StatusRequest request);

    /**
     * This sends the same request as updateCourseSubProgress below.
     */
    @PUT("/api/courseProgress/{id}/progress")
    Call<ReturnObject> updateStudentSubCourseProgram(@Path("id") String id, @Body LectureProgressRequest request);

    @PUT("/api/courseProgress/{id}/progress")
    Call<ReturnObject> updateCourseSubProgress(@Path("id") String id, @Body LectureProgressRequest request);

    /**
     * The instructor and student updates share the path and body type; only the fixed type query
     * differs.
     */
    @PUT("/api/user/{id}/profile?type=instructor")
    Call<ReturnObject> updateInstructorProfile(@Path("id") String id, @Body UserProfileRequest request);

    @PUT("/api/user/{id}/profile?type=student")
    Call<ReturnObject> updateStudentProfile(@Path("id") String id, @Body UserProfileRequest request);

    /**
     * This sends the same request as getStudentSubCourse above.
     */
    @GET("/api/students/{id}/subscription/course/{slug}")
    Call<ReturnObject> getSubscriptionCourse(@Path("id") String id, @Path("slug") String slug);

    /**
     * The subscription id is a double, so the path carries, for example, /api/subscriptions/5.0.
     * The StatusRequest body sets the new status.
     */
    @PUT("/api/subscriptions/{id}?type=status")
    Call<ReturnObject> canMembership(@Path("id") double id, @Body StatusRequest request);

    @DELETE("/api/userFollowers/{id}")
    Call<ReturnObject> deleteUserFollowers(@Path("id") int id);

    /**
     * This query finds the follow record linking user and follower. Its id is what
     * deleteUserFollowers takes, and userFollowers creates one.
     */
    @GET("/api/userFollowers?")
    Call<ReturnObject> getUserFollowers(@Query("user_id") double user_id, @Query("follower_id") double follower_id);

    @FormUrlEncoded
    @POST("/api/userFollowers")
    Call<ReturnObject> userFollowers(@Field("user_id") double user_id, @Field("follower_id") double follower_id);

    /**
     * Unlike the other paths, this one sits outside /api. Its result type is JSONObject, so a
     * converter able to produce that type must be registered.
     */
    @GET("/videos/{id}")
    Call<JSONObject> getVidelUrl(@Path("id") String id);

    /**
     * The form post returns a raw ResponseBody, which the caller reads and then closes.
     */
    @FormUrlEncoded
    @POST("/api/getBlock")
    Call<ResponseBody> getblockDatadashbarod(@Field("block_name") String block_name, @Field("user_id") String userID);

    @GET("/api/getCrispStatus")
    Call<CrispStatusResponse> getCrispStatus();

    @GET("/api/students/logged/linked-devices")
    Call<LinkedDeviceResponse> getLinkedDevices();

    /**
     * The id comes from the getLinkedDevices list above.
     */
    @DELETE("/api/students/logout/linked-device/{id}")
    Call<ReturnObject> deleteLinkedDevice(@Path("id") int id);


    /**
     * Both values are optional query strings, and a null one is omitted.
     */
    @GET("/api/getResumeLectureData?")
    Call<ReturnObject> getResumeLectureData(@Query("course_id") String course_id, @Query("called_from") String called_from);

    @PUT("/api/resumeLecture")
    Call<ReturnObject> resumeLecture(@Body ResumeLectureRequest request);

    @GET("api/categories?status=active")
    Call<ReturnObject> getCategories();

    /**
     * Both ints are always sent, since primitives cannot be null.
     */
    @GET("api/subCategories?status=active")
    Call<ReturnObject> getSubCategories(@Query("category_id") int category_id, @Query("student_id") int student_id);

    @GET("api/configs/ratings/questions")
    Call<ResponseBody> getFeedbackquestion();

    @GET("api/languages?status=active")
    Call<ResponseBody> getLanguagelist();

    @GET("api/interestAreas")
    Call<ResponseBody> getIntrestArreas();

    /**
     * This is a form-encoded PUT. Every entry in the map becomes a field, and a null key or value
     * makes Retrofit throw before the request is sent.
     */
    @FormUrlEncoded
    @PUT("/api/user/manageInterestAreas/{id}")
    Call<ReturnObject> createIntrestArea(@Path("id") int id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/api/students/{id}/preference")
    Call<ReturnObject> createStudentsPreference(@Path("id") int id, @FieldMap Map<String, String> map);


    @POST("/api/user/changePassword")
    Call<ReturnObject> changePassword(@Body PasswordChangeRequest request);

    @POST("/api/user/forgotPassword")
    Call<ForgotPasswordData> forgotPwd(@Body EmailRequest email);

    @POST("/api/sendVerifyEmail")
    Call<ReturnObject> sendVerifyEmail(@Body EmailLookupRequest request);

    @POST("/api/reset-password")
    Call<RegisterData> resetPassword(@Body ResetPasswordRequest request);

    @GET("/api/states/{country_id}")
    Call<ReturnObject> getState(@Path("country_id") String stateId);

    @GET("/api/cities/{state_id}")
    Call<ReturnObject> getCity(@Path("state_id") String cityId);

    /**
     * Parameter order does not matter to Retrofit. The body is serialized and userId fills the
     * path.
     */
    @POST("/api/addDetails/{user_id}")
    Call<RegisterData> addBasicInfo(@Body ProfileDetailsRequest request, @Path("user_id") String userId);

    @GET("/api/languages?status=active")
    Call<ReturnObject> getLanguage();

    /**
     * The ebook id is sent as ebook_id even though the parameter is named item_id.
     */
    @FormUrlEncoded
    @POST("/api/ebookUsers")
    Call<ReturnObject> addFreeEbook(@Field("user_id") String user_id,
                                       @Field("ebook_id") int item_id,
                                       @Field("type") String type);

    /*
     * Add validate coupon
     * */
    @POST("/api/subscriptionDiscount/{id}")
    Call<CartDataCouponCode> subscriptionDiscount(@Path("id") String id, @Body DiscountRequest request);


    /*
     * update purchase api
     * */
    @FormUrlEncoded
    @POST("/api/carts/success")
    Call<ReturnObject> createCartSuccess(@Field("user_id") double user_id,
                                            @Field("txn_id") String txn_id,
                                            @FieldMap Map<String, String> map, @Field("payment_response") razorpayCaptureData razorId);

    /*
     * Add cart manually
     * */
    @FormUrlEncoded
    @POST("/api/carts")
    Call<ReturnObject> addCartBook(@Field("user_id") double user_id,
                                      @Field("item_type") String item_type,
                                      @Field("item_id") double item_id,
                                      @Field("name") String name,
                                      @Field("quantity") int quantity,
                                      @Field("price") double price,
                                      @Field("attributes[type]") String attr_type,
                                      @Field("attributes[currency]") String attri_currency);


    /**
     * This overload applies a code. The one-argument overload of the same name posts to the remove
     * endpoint instead, so passing only user_id strips the discount.
     */
    @FormUrlEncoded
    @POST("/api/carts/discount")
    Call<CartData> applyDiscount(@Field("user_id") double user_id, @Field("discount_code") String discount_code);

    /**
     * The double id appears in the path as, for example, 9.0, and the request is a POST with no
     * body.
     */
    @POST("/api/azure-get-signed-url/{id}")
    Call<VideoUrlsResponse> azureGetVideoUrls(@Path("id") double id);


    @FormUrlEncoded
    @POST("/api/carts/discount/remove")
    Call<CartData> applyDiscount(@Field("user_id") double user_id);


    /**
     * This shares the /api/subscriptions endpoint with createSubscription but sends a
     * SubscriptionEnrollmentRequest body.
     */
    @POST("/api/subscriptions")
    Call<ReturnObject> createSubscriptionsManualFree(@Body SubscriptionEnrollmentRequest request);

    /**
     * The subscription id goes in the path while the payment details travel as form fields. The
     * transaction object is converted to a single string field, as in createSubscriptionManual.
     */
    @FormUrlEncoded
    @POST("/api/renewSubscription/{subscription_id}")
    Call<ReturnObject> renewSubscription(@Path("subscription_id") int subscription_id,
                                            @Field("payment_response") String razorId,
                                            @Field("user_id") String user_id,
                                            @Field("txn_id") String orderId,
                                            @Field("duration") String duration,
                                            @Field("type") String type,
                                            @Field("status") String status,
                                            @Field("renew") String renew,
                                            @Field("subscription_plan_id") String subscription_plan_id,
                                            @Field("razorpay_json") TransactionRequest transactionRequest,
                                            @FieldMap Map<String, String> map
    );

    @DELETE("/api/carts/{id}")
    Call<ReturnObject> deleteCartItem(@Path("id") int id);

    /**
     * The v1/ paths carry no leading slash, so they are appended to whatever base URL the creating
     * Retrofit instance uses. The order response comes back as razorpayOrderData.
     */
    @POST("v1/orders")
    Call<razorpayOrderData> razorPayCreateOrder(@Body OrderCreateRequest request);

    /**
     * The payment id from the checkout result goes in the path, and the AmountRequest body gives
     * the amount to capture.
     */
    @POST("v1/payments/{id}/capture")
    Call<razorpayCaptureData> razorPayCapture(@Path("id") String id, @Body AmountRequest request);

    //subscription api
    @POST("v1/invoices/")
    Call<RazorPaySubscriptionData> razorPayPaymentPlan(@Body PaymentOrderRequest paymentOrderRequest);

    //subscription api
    @POST("v1/subscriptions")
    Call<RazorPaySubscriptionData> razorPaySubscriptionPlan(@Body RazorpaySubscriptionRequest razorpaySubscriptionRequest);

    //subscription api
    @GET("v1/subscriptions/{sub_id}")
    Call<RazorPaySubscriptionData> razorPaySubscriptionByID(@Path("sub_id") String sub_id);

    /*
     * Add cart list for single course by subscription
     * */
    @POST("/api/purchases")
    Call<ReturnObject> addCartFree(@Body FreeCourseEnrollmentRequest request);


    /**
     * The path differs from getAuthUser, which reads /api/user.
     */
    @GET("/api/getAuthUser")
    Call<ReturnObject> getUser();


    @GET("/api/getRegistrationTutorialURL")
    Call<ReturnObject> getRegistrationTutorialURL();


    /**
     * A null device_type omits the parameter.
     */
    @GET("/api/forceUpdateCheck?")
    Call<ReturnObject> getForceUpdateCheck(@Query("device_type") String device_type);

    /**
     * Page size and page number are primitives, so both are always sent. The double user_id is
     * sent as, for example, user_id=12.0.
     */
    @GET("/api/posts?")
    Call<ReturnObject> getPosts(@Query("user_id") double user_id, @Query("pagination") int pagination, @Query("page") int page);

    @GET("/api/events?status=active")
    Call<ReturnObject> getEvents(@Query("instructor_id") double user_id, @Query("mode") String mode);

    /**
     * The result is a raw ResponseBody, unlike getStudentCoursesInProgress, so the caller parses
     * and closes it.
     */
    @GET("/api/students/{id}/subscriptions/courses?status[]=in-progress")
    Call<ResponseBody> getStudentSubscriptionCoursesInProgress(@Path("id") int id);

    /**
     * This overload fixes paginate=10 and returns raw ResponseBody. The six-argument overload
     * below uses paginate=15 and parses into ReturnObject.
     */
    @GET("/api/students/{id}/subscriptions/courses?paginate=10")
    Call<ResponseBody> getStudentSubscriptionCourses(@Path("id") int id, @Query("page") int page, @Query("keyword") String keyword);


    /**
     * Null lists or keyword are skipped, but the map must be non-null with no null entries, or
     * building the request throws.
     */
    @GET("/api/students/{id}/subscriptions/courses?paginate=15")
    Call<ReturnObject> getStudentSubscriptionCourses(@Path("id") int id,
                                                        @Query("page") int page,
                                                        @Query("keyword") String keyword,
                                                        @Query("category_id[]") List<Integer> category_id,
                                                        @Query("sub_category_id[]") List<Integer> sub_category_id,
                                                        @QueryMap Map<String, String> allParameters);
}
