/*
 * Shows one ebook's detail screen: it loads the ebook by slug from the API, fills the views, and
 * handles sharing, free enrolment and adding to the cart. onCreate takes the slug from the SLUG
 * extra or, failing that, from the app link. A link launch with no logged-in user saves the slug
 * to preferences and switches to LoginScreen instead. Each onResume fetches the details, binds
 * them into `course` and `itemId`, and then runs CartFetchTask, which reads the cart to refresh
 * the badge count and the add-to-cart button. The buy and cart buttons call enrollFreeEbook or
 * addEbookToCart depending on price and purchase state; adding may open CartActivity with request
 * code 155, and a RESULT_OK from it closes this screen as well.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.graphics.Color
import android.net.UrlQuerySanitizer
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CartData
import com.app.guniguru.Models.CourseDetailData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R

import network.NetworkUtils
import app.ui.CourseDetailTypeAdapter
import base.BaseActivity
import deeplink.PrefsWriter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.PreferenceHelper
import ui.ReadMoreUtils
import ui.StringUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.util.Locale

/**
 * State is shared between the network callbacks and the click handlers. `course`, `itemId` and
 * `ebookTitle` are filled only by a successful detail response. The buy, add-to-cart, share and
 * instructor handlers read them directly, so they need that response to have been bound first.
 * onClickViewAll is the one handler that checks `isInitialized`.
 */
class EbookDetailActivity : BaseActivity() {
    /**
     * Set to `this` in onCreate and used as the context for progress dialogs, Glide and
     * startCartActivity, which opens the cart through this field.
     */
    lateinit var activity: EbookDetailActivity

    @BindView(R.id.btn_back)
    lateinit var btn_back: AppCompatImageView

    @BindView(R.id.img_instructor)
    lateinit var img_instructor: AppCompatImageView

    @BindView(R.id.tv_review_instructor)
    lateinit var tv_review_instructor: AppCompatTextView

    @BindView(R.id.tv_student_instructor)
    lateinit var tv_student_instructor: AppCompatTextView

    @BindView(R.id.tv_courses_insturctor)
    lateinit var tv_courses_insturctor: AppCompatTextView

    @BindView(R.id.tv_add_cart)
    lateinit var tv_add_cart: AppCompatTextView

    @BindView(R.id.tv_buy_now)
    lateinit var tv_buy_now: AppCompatTextView

    @BindView(R.id.tv_by_author)
    lateinit var tv_by_author: AppCompatTextView

    @BindView(R.id.tv_price)
    lateinit var tv_price: AppCompatTextView

    @BindView(R.id.tv_mrp_price)
    lateinit var tv_mrp_price: AppCompatTextView

    @BindView(R.id.layoutMrp)
    lateinit var layoutMrp: LinearLayout

    @BindView(R.id.tv_rating)
    lateinit var tv_rating: AppCompatTextView

    @BindView(R.id.tv_name_language)
    lateinit var tv_name_language: AppCompatTextView

    @BindView(R.id.tv_instructor_user_name)
    lateinit var tv_instructor_user_name: AppCompatTextView

    @BindView(R.id.tv_instructor_desc)
    lateinit var tv_instructor_desc: AppCompatTextView

    @BindView(R.id.tv_name)
    lateinit var tv_name: AppCompatTextView

    @BindView(R.id.tv_desc)
    lateinit var tv_desc: AppCompatTextView

    @BindView(R.id.img_video_border)
    lateinit var img_video_border: AppCompatImageView

    @BindView(R.id.txtSubcategory)
    lateinit var txtSubcategory: AppCompatTextView

    @BindView(R.id.tv_viewAll)
    lateinit var tv_viewAll: AppCompatTextView

    @BindView(R.id.ratingBarCustom)
    lateinit var ratingBarCustom: AppCompatRatingBar

    @BindView(R.id.recycler_type)
    lateinit var recycler_type: RecyclerView

    @BindView(R.id.share)
    lateinit var share: AppCompatTextView

    @BindView(R.id.txt_card_items)
    lateinit var txt_card_items: TextView

    /**
     * Assigned only in onResume's success branch, from the response's `data` re-parsed as
     * CourseDetailData.
     */
    lateinit var course: CourseDetailData
    var ebookTitle: String? = null
    var ebookSlug: String? = null
    /**
     * The loaded ebook's id, 0 until the details arrive; CartFetchTask compares each cart entry's
     * itemId against it to decide the add-to-cart button's state.
     */
    var itemId = 0
    /**
     * Set only when the response carries a full banner; ShareClick turns it into the image URL it
     * shares.
     */
    var fullBannerUrl: String? = null
    /**
     * True when the slug came from an app link; it makes both back paths restart MainActivity in a
     * new task instead of just finishing this screen.
     */
    var fromDeepLink = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_ebookdetail)
        // Binding must follow setContentView so the @BindView fields and @OnClick handlers resolve
        // against the inflated layout.
        ButterKnife.bind(this)
        activity = this
        // A missing SLUG extra (or no extras, as from a link) routes the launch to the app-link
        // path below, which reads the slug from the link's last path segment
        // (.../ebooks/android/<slug>).
        ebookSlug = intent.extras?.getString(AppConstants.SLUG)
        // A link launch must carry intent data here; with neither the extra nor data, the `!!`
        // below throws a NullPointerException.
        if (ebookSlug == null) {
            val appLinkIntent = intent
            val appLinkAction = appLinkIntent.action
            val appLinkData = appLinkIntent.data
            val sanitizer = UrlQuerySanitizer()
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(appLinkData!!.toString())
            ebookSlug = appLinkData.lastPathSegment
            fromDeepLink = true
            // With no logged-in user, the type, deep-link flag and slug are written to preferences
            // before LoginScreen starts. finishAffinity then closes this task's activities, and
            // the return skips all view setup.
            if (!PreferenceHelper.getBooleanPreference(
                    AppConstants.IS_LOGGED_IN,
                    false
                )
            ) {
                PrefsWriter.putString(AppConstants.TYPE, "eBook")
                PrefsWriter.putBoolean(AppConstants.FROM_DEEP_LINK, fromDeepLink)
                PrefsWriter.putString(AppConstants.SLUG, ebookSlug)
                startActivity(Intent(this, LoginScreen::class.java))
                finishAffinity()
                return
            }
        }
        // Shows the cached cart count ("0" when none is stored) until CartFetchTask writes a fresh
        // value.
        txt_card_items.visibility = View.VISIBLE
        txt_card_items.text = PreferenceHelper.getStringPreference(
            AppConstants.CART_COUNT,
            "0"
        )
        Log.e(
            "cart added in ebook",
            "" + PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT,
                "0"
            )
        )
        if (intent.hasExtra(AppConstants.TYPE)) {
            intent.extras!!.getString(AppConstants.TYPE)!!
                .equals(AppConstants.TYPE_EBOOK, ignoreCase = true)
        }
        // The adapter is attached here without any data passed to it.
        var courseDetailTypeAdapter = CourseDetailTypeAdapter()
        recycler_type.adapter = courseDetailTypeAdapter
    }


    /**
     * The details are fetched on every resume, not once in onCreate, so returning from the cart or
     * another screen refreshes the purchase state and cart badge. Without a network connection,
     * only the cached badge count below is applied.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkUtils.isNetworkAvailable(activity)) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity)
            val call = GuniGuruApp.apiService.getebookdetail(ebookSlug)
            call.enqueue(object : Callback<ReturnObject?> {
                override fun onResponse(
                    call: Call<ReturnObject?>,
                    response: Response<ReturnObject?>
                ) {
                    try {
                        AppConstants.hideProgress()
                        if (response.isSuccessful) {
                            // The generic `data` is serialised back to JSON and parsed with a
                            // TypeToken to get a typed CourseDetailData. A null body makes `!!`
                            // throw, and the catch below only prints the stack trace, leaving the
                            // screen unbound.
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val jsonObject: Type =
                                object : TypeToken<CourseDetailData?>() {}.type
                            course = Gson().fromJson(
                                json, jsonObject
                            )
                            // The banner is loaded at full screen size and revealed only when
                            // present; its URL is kept for sharing.
                            if (course.getFull_banner() != null) {
                                Glide.with(activity)
                                    .load(course.getFull_banner())
                                    .override(
                                        AppConstants.screenWidth(activity),
                                        AppConstants.screenHeight(activity)
                                    ).into(img_video_border)
                                img_video_border.visibility = View.VISIBLE
                                fullBannerUrl = course.getFull_banner()
                            }
                            // Shown as "category / subcategory", for example "Programming /
                            // Kotlin", and only when the subcategory and its name exist.
                            if (course.subCategory != null && course.subCategory.name != null) {
                                txtSubcategory.text =
                                    course.subCategory.category.name + " / " + course.subCategory.name
                            }
                            // The instructor photo is loaded square, each side a third of the
                            // screen width: 1080 px wide gives 360×360.
                            if (course.instructor.user.image != null && course
                                    .instructor.user.image.fullUrl != null
                            ) {
                                Glide.with(activity).load(course.instructor.user.image.fullUrl)
                                    .override(
                                        AppConstants.screenWidth(activity) / 3,
                                        AppConstants.screenWidth(activity) / 3
                                    ).into(img_instructor)
                            }
                            tv_review_instructor.text = course.instructor.rating.toString() + " Review"
                            tv_student_instructor.text = course.instructor.totalStudents.toString() + " Student"
                            tv_courses_insturctor.text = course.instructor.totalCourses.toString() + " Course"
                            tv_name.text = course.name
                            ebookTitle = course.name
                            // itemId has to be set before CartFetchTask runs, because its
                            // onPostExecute compares cart entries against it.
                            itemId = course.id
                            CartFetchTask().execute()
                            tv_by_author.text = "By " + course.instructor.user.name
                            // Free ebooks (price 0) read "Get Now", hide add-to-cart and show the
                            // free label. Paid ones show symbol, space and the Float's toString;
                            // for example, symbol "₹" and price 199 give "₹ 199.0". The MRP line
                            // is filled only when the MRP is non-zero.
                            if (course.price == 0f) {
                                tv_buy_now.text = "Get Now"
                                tv_add_cart.visibility = View.GONE
                                layoutMrp.visibility = View.VISIBLE
                                tv_price.text = resources.getString(R.string.free)
                            } else {
                                tv_add_cart.visibility = View.VISIBLE
                                layoutMrp.visibility = View.VISIBLE
                                tv_price.text =
                                    GuniGuruApp.userData.currency.symbol + " " + course.price.toString()
                                if (course.mrp != 0f) {
                                    tv_mrp_price.text =
                                        GuniGuruApp.userData.currency.symbol + " " + course.mrp.toString()
                                }
                            }
                            // This block runs after the price block and overrides its visibility.
                            // Purchased ebooks hide both buttons with INVISIBLE, which keeps their
                            // space in the layout. Otherwise both are shown again, so the free
                            // case must hide add-to-cart a second time.
                            if (course.isIs_purchased) {
                                tv_add_cart.visibility = View.INVISIBLE
                                tv_buy_now.visibility = View.INVISIBLE
                            } else {
                                tv_add_cart.visibility = View.VISIBLE
                                tv_buy_now.visibility = View.VISIBLE
                                if (course.price == 0f) {
                                    tv_buy_now.text = "Get Now"
                                    tv_add_cart.visibility = View.GONE
                                    layoutMrp.visibility = View.VISIBLE
                                    tv_price.text = resources.getString(R.string.free)
                                }
                            }
                            ratingBarCustom.rating = course.rating
                            // The "view all" ratings link is hidden when the rating is exactly 0.
                            if (course.rating == 0f) {
                                tv_viewAll.visibility = View.GONE
                            } else {
                                tv_viewAll.visibility = View.VISIBLE
                            }
                            // Whole ratings drop the decimal by comparing the value with its
                            // truncated long: 4.0 becomes "4" and 4.5 becomes "4.5".
                            tv_rating.text = "" + if (course.rating.toDouble() ==
                                course.rating.toDouble().toLong().toDouble()
                            ) String.format(
                                "%d", course.rating.toDouble().toLong()
                            ) else String.format("%s", course.rating.toDouble())
                            tv_name_language.text = course.language.name
                            tv_instructor_user_name.text = course.instructor.user.name
                            Color.parseColor("#ff00ff")
                            Color.parseColor("#ff00ff")
                            Color.parseColor("#D9B98D")
                            Color.parseColor("#D9B98D")
                            // Descriptions longer than 200 characters are set as plain spannable
                            // text and collapsed to 3 lines with a ".. See More" toggle. Shorter
                            // ones are parsed as HTML instead.
                            if (!TextUtils.isEmpty(course.description)) {
                                if (course.description.length > 200) {
                                    tv_desc.setText(
                                        course.description,
                                        TextView.BufferType.SPANNABLE
                                    )
                                    ReadMoreUtils.setupReadMore(
                                        tv_desc,
                                        3,
                                        ".. See More",
                                        true
                                    )
                                } else {
                                    tv_desc.text =
                                        Html.fromHtml(course.description)
                                }
                            }
                            // The instructor's details follow the same 200-character rule as the
                            // description above.
                            if (!TextUtils.isEmpty(course.instructor.details)) {
                                if (course.instructor.details.length > 200) {
                                    tv_instructor_desc.setText(
                                        course.instructor.details,
                                        TextView.BufferType.SPANNABLE
                                    )
                                    ReadMoreUtils.setupReadMore(
                                        tv_instructor_desc,
                                        3,
                                        ".. See More",
                                        true
                                    )
                                } else {
                                    tv_instructor_desc.text =
                                        Html.fromHtml(course.instructor.details)
                                }
                            }
                            if (course.courseIncludes != null && !course.courseIncludes.toString()
                                    .isEmpty()
                            ) {
                                val arrNew = course.courseIncludes.toString().split(",".toRegex())
                                    .toTypedArray()
                                if (arrNew.isNotEmpty()) {
                                    arrNew[0] = arrNew[0].replace("[", "").replace("]", "")
                                }
                            }
                        } else {
                            // errorBody().string() consumes the response body, so it can be read
                            // only once per response.
                            AppConstants.hideProgress()
                            val jObjError: ResponseBody? =
                                response.errorBody()
                            if (jObjError != null)
                                AppConstants.showError(activity, jObjError.string())
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A transport failure only hides the progress dialog; no message is shown and
                // `course` stays uninitialised.
                override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        }
        // Runs whether or not a request was sent, and refreshes the badge from the stored count,
        // which CartFetchTask may overwrite later.
        txt_card_items.text = PreferenceHelper.getStringPreference(
            AppConstants.CART_COUNT,
            "0"
        )
        Log.e(
            "cart count in ebook",
            "" + PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT,
                "0"
            )
        )
    }

    /**
     * The title is lowercased and spaces become hyphens: "Learn Kotlin Fast" becomes
     * "learn-kotlin-fast". ebookTitle itself is overwritten, which is harmless on repeat because
     * the transform gives the same result again. The link drops the first "dev." or else
     * "staging." from the base URL. If the details or banner are not loaded yet, `!!` or URL()
     * throws and the catch shows the exception text as a toast.
     */
    @OnClick(R.id.share)
    fun ShareClick() {
        try {
            ebookTitle = ebookTitle!!.lowercase(Locale.getDefault()).replace(" ", "-")
            var ebookUrl = AppConstants.BASE_URL + "/ebooks/android/" + ebookSlug
            if (ebookUrl.contains("dev.")) {
                ebookUrl = ebookUrl.replace("dev.", "")
            } else if (ebookUrl.contains("staging.")) {
                ebookUrl = ebookUrl.replace("staging.", "")
            }
            val mImgUrl = URL(fullBannerUrl)
            // The banner URL, page link, title and message go to ImageShareTask, which runs on a
            // plain background thread rather than the main one.
            val thread = Thread(ImageShareTask(this, mImgUrl, ebookUrl, ebookTitle!!, "Let me Recommend you this Ebook"))
            thread.start()
        } catch (e: java.lang.Exception) {
            Toast.makeText(applicationContext, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends the user id as a string, the ebook id and the literal "free". On success it shows the
     * returned message and closes the screen. A 422 response shows the error body and returns
     * early, skipping the second hideProgress and runInBackground; there, a null error body makes
     * `!!` throw into the catch.
     */
    fun enrollFreeEbook() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val call = GuniGuruApp.apiService.addFreeEbook(
            "" + GuniGuruApp.userData.id, course.id, "free"
        )
        call.enqueue(object : Callback<ReturnObject?> {
            override fun onResponse(
                call: Call<ReturnObject?>, response: Response<ReturnObject?>
            ) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        val json = Gson().toJson(response.body()!!.message)
                        Log.e("Login Response", response.toString())
                        AppConstants.showMessage(activity, json)
                        finish()
                    } else {
                        val statusCode = response.raw().code
                        val jObjError: ResponseBody? =
                            response.errorBody()
                        if (statusCode == 422) {
                            AppConstants.showError(activity, jObjError!!.string())
                            return
                        }
                        AppConstants.hideProgress()
                        if (jObjError != null) AppConstants.showError(
                            activity,
                            jObjError.string()
                        )
                        StringUtils.runInBackground(activity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * makePayment is true from "Add to cart" and false from "Buy now". A success marks the button
     * added and refreshes the cart, then either stays on this screen (true) or opens the cart
     * (false). A non-422 error shows the error and stops. A 422 marks the button added and stays
     * when true, and otherwise falls through to open the cart.
     */
    fun addEbookToCart(makePayment: Boolean) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        var currCode = ""
        // The currency code stays empty when the user has no currency, and the request is sent
        // anyway.
        if (GuniGuruApp.userData.currency != null) {
            currCode = GuniGuruApp.userData.currency.code
        }
        // The item is sent with quantity 1 and the current price as a double, for example 199.0.
        val call = GuniGuruApp.apiService.addCartBook(
            GuniGuruApp.userData.id,
            "App\\Ebook",
            course.id.toDouble(),
            course.name,
            1,
            course.price.toDouble(),
            "ebook",
            currCode
        )
        call.enqueue(object : Callback<ReturnObject?> {
            override fun onResponse(
                call: Call<ReturnObject?>, response: Response<ReturnObject?>
            ) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        val json = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        val jsonObject: Type = object : TypeToken<CourseDetailData?>() {}.type
                        tv_add_cart.text = resources.getString(R.string.addedTOCart)
                        tv_add_cart.isEnabled = false
                        CartFetchTask().execute()
                        if (makePayment) {
                            return
                        }
                    } else if (response.raw().code != 422) {
                        AppConstants.hideProgress()
                        val jObjError: ResponseBody? =
                            response.errorBody()
                        if (jObjError != null) AppConstants.showError(
                            activity,
                            jObjError.string()
                        )
                        StringUtils.runInBackground(activity, response)
                        return
                    } else {
                        if (makePayment) {
                            tv_add_cart.text = resources.getString(R.string.addedTOCart)
                            tv_add_cart.isEnabled = false
                            return
                        }
                    }
                    startCartActivity(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * onPreExecute shows progress on the main thread. doInBackground fetches the cart JSON off the
     * main thread. onPostExecute parses that JSON on the main thread, stores the entry count as
     * the cart count and sets the add-to-cart button from whether this ebook is in the cart.
     */
    inner class CartFetchTask : AsyncTask<Void?, Void?, String?>() {
        override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            AppConstants.hideProgress()
            println("JSON RESP:$s")
            val jsonObject: Type = object : TypeToken<CartData?>() {}.type
            val cartData = Gson().fromJson<CartData>(s, jsonObject)
            // The stored count is the number of cart entries as a string: three entries give "3".
            // It is written before the null check below.
            PreferenceHelper.putStringPreference(
                AppConstants.CART_COUNT,
                "" + cartData.data.size
            )
            txt_card_items.visibility = View.VISIBLE
            txt_card_items.text = PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT,
                ""
            )
            // The loop ends with "added" and the button disabled exactly when some entry matches
            // itemId. A match breaks out, while any non-match resets the button. With entries [5,
            // 9] and itemId 9, it resets on 5, then marks added on 9; with [9, 5] it breaks on 9
            // and never reaches 5.
            if (cartData.data != null && cartData.data.size > 0) {
                for (coursesData in cartData.data!!) {
                    if (coursesData.itemId == itemId) {
                        tv_add_cart.text = resources.getString(R.string.addedTOCart)
                        tv_add_cart.isEnabled = false
                        break
                    } else {
                        tv_add_cart.text = resources.getString(R.string.addTOCart)
                        tv_add_cart.isEnabled = true
                    }
                }
            } else {
                tv_add_cart.text = resources.getString(R.string.addTOCart)
                tv_add_cart.isEnabled = true
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity)
        }

        /**
         * A blocking GET on the background thread with 40-second connect and read timeouts. The
         * Authorization header joins the stored token_type and Access_token with a space. A
         * non-200 response reads the error stream, so the server's error JSON still reaches
         * onPostExecute. Lines are joined without newlines, and any URL, protocol or IO exception
         * returns null.
         */
        override fun doInBackground(vararg voids: Void?): String? {
            try {
                val url = URL(
                    AppConstants.BASE_URL + "/api/carts?user_id=" + GuniGuruApp.userData.id
                )
                println(
                    "API INPUT:" + AppConstants.BASE_URL + "/api/carts?user_id=" + GuniGuruApp.userData.id
                )
                val client = url.openConnection() as HttpURLConnection
                client.readTimeout = 40000
                client.connectTimeout = 40000
                client.requestMethod = "GET"
                client.setRequestProperty(
                    "Authorization",
                    PreferenceHelper.getStringPreference(
                        "token_type", ""
                    ) + " " + PreferenceHelper.getStringPreference(
                        "Access_token",
                        ""
                    )
                )
                client.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                client.setRequestProperty("Accept", "application/json")
                val stream = if (client.responseCode == 200) {
                    client.inputStream
                } else {
                    client.errorStream
                }
                val `in` = BufferedReader(InputStreamReader(stream))
                val sb = StringBuffer()
                var line: String? = ""
                while (`in`.readLine().also { line = it } != null) sb.append(
                    line
                )
                return sb.toString()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                return null
            } catch (e: ProtocolException) {
                e.printStackTrace()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }

    /**
     * After a link launch, MainActivity starts with NEW_TASK|CLEAR_TASK, which replaces the
     * current task; otherwise this screen just finishes.
     */
    @OnClick(R.id.btn_back)
    fun onClickBack() {
        if (fromDeepLink) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            finish()
        }
    }

    /**
     * A purchased ebook only gets an alert. A free one enrols directly. A paid one is added with
     * makePayment false, so a successful add goes on to open the cart.
     */
    @OnClick(R.id.tv_buy_now)
    fun onClickBuyNow() {
        if (course.isIs_purchased) {
            AppConstants.showAlert(activity, resources.getString(R.string.alertPurchase))
            return
        }
        if (course.price == 0f) {
            enrollFreeEbook()
        } else {
            addEbookToCart(false)
        }
    }

    /**
     * Matches Buy Now except that makePayment is true, so a successful add stays on this screen
     * with the button marked added.
     */
    @OnClick(R.id.tv_add_cart)
    fun onClickAddToCart() {
        if (course.isIs_purchased) {
            AppConstants.showAlert(activity, resources.getString(R.string.alertPurchase))
            return
        }
        if (course.price == 0f) {
            enrollFreeEbook()
        } else {
            addEbookToCart(true)
        }
    }

    @OnClick(R.id.btn_cart)
    fun onClickHeaderCart() {
        val intent = Intent(this, CartActivity::class.java)
        startActivity(intent)
    }

    /**
     * Passes the ebook id as EXTRA_ITEM and the instructor's slug as SLUG.
     */
    @OnClick(R.id.layoutInstructor)
    fun onClickInstr() {
        val intent = Intent(this, InstructorProfileActivity::class.java)

        intent.putExtra(AppConstants.EXTRA_ITEM, course.id)
        intent.putExtra(AppConstants.SLUG, course.instructor.slug)
        startActivity(intent)
    }

    /**
     * 155 is the request code startCartActivity uses, so a RESULT_OK from the cart closes this
     * detail screen too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 155 && resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * System back follows onClickBack's deep-link rule; otherwise the default back runs before the
     * result is set to RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (fromDeepLink) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            super.onBackPressed()
            setResult(RESULT_CANCELED)
        }
    }

    /**
     * Opens the ratings screen with the slug and the ebook's rating, and only after the details
     * have loaded.
     */
    @OnClick(R.id.tv_viewAll)
    fun onClickViewAll() {
        if (this::course.isInitialized) {
            val intent = Intent(this, OverAllRatingActivity::class.java)
            intent.putExtra(AppConstants.SLUG, ebookSlug)
            intent.putExtra(AppConstants.EXTRA_ITEM, course.rating)
            startActivity(intent)
        }
    }

    companion object {
        const val NO_VALUE = 0

        /**
         * Opens the cart for a result with request code 155, which onActivityResult checks; the
         * context is the activity's own `activity` field.
         */
        fun startCartActivity(activity: EbookDetailActivity) {
            activity.startActivityForResult(
                Intent(
                    activity.activity,
                    CartActivity::class.java
                ), 155
            )
        }
    }
}
