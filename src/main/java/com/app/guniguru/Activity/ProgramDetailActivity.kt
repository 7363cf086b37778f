/*
 * Lists the courses of one program and lets the user narrow them by category, sub-category and
 * search text. onCreate binds three adapters to the shared lists categories, subCategories and
 * courses, fetches categories once when the list is empty, and then calls loadCourses. Every
 * filter change (category tap, sub-category tap, search action, search button, clearing the text)
 * calls loadCourses again, which turns the selection flags and search text into one request and
 * refills courses. Results from any request other than the latest one in courseCall are ignored.
 * Tapping a course row opens feedback, the instructor profile, a certificate PDF or course detail,
 * and a RESULT_OK from course detail also closes this screen.
 */
package com.app.guniguru.Activity

import network.NetworkUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.CartCourseAdapter
import app.ui.CategoryFilterAdapter
import app.ui.SubCategoryAdapter2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CategoryData
import com.app.guniguru.Models.PlanData
import com.app.guniguru.Models.StoreCourseData
import com.app.guniguru.Models.SubCategoryData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants

class ProgramDetailActivity : BaseActivity() {
    lateinit var activityContext: ProgramDetailActivity
    /**
     * Request code used when course detail is started for a result; onActivityResult matches on
     * it.
     */
    val requestCode = 1000

    @BindView(R.id.et_search)
    lateinit var et_search: AppCompatEditText

    @BindView(R.id.img_close)
    lateinit var img_close: ImageView

    @BindView(R.id.tv_course_name)
    lateinit var tv_course_name: AppCompatTextView

    @BindView(R.id.rv_allcource_Store)
    lateinit var rv_allcource_Store: RecyclerView

    @BindView(R.id.txt_title_name)
    lateinit var txt_title_name: AppCompatTextView

    @BindView(R.id.img_back)
    lateinit var img_back: ImageView

    @BindView(R.id.recyclerview_category)
    lateinit var recyclerview_category: RecyclerView

    @BindView(R.id.recyclerview_subcategory)
    lateinit var recyclerview_subcategory: RecyclerView

    @BindView(R.id.ll_no_program)
    lateinit var ll_no_program: LinearLayout

    /**
     * Shared with categoryAdapter; filled only with categories that have sub-categories, and the
     * isSelected flags become the categoryIds sent by loadCourses.
     */
    val categories: ArrayList<CategoryData> = ArrayList()
    /**
     * Backing list of subCategoryAdapter, replaced whenever a category is selected; isIsselected
     * flags become the subcategoryIds sent by loadCourses.
     */
    val subCategories: ArrayList<SubCategoryData> = ArrayList()
    lateinit var categoryAdapter: CategoryFilterAdapter
    lateinit var subCategoryAdapter: SubCategoryAdapter2
    /**
     * Read from the launch extras and sent with every course request.
     */
    var programId = 0
    /**
     * Cleared and refilled by each accepted course response; adapter row positions index directly
     * into it.
     */
    val courses = ArrayList<StoreCourseData>()
    lateinit var courseAdapter: CartCourseAdapter
    /**
     * The most recently enqueued course request; callbacks compare their call against it by
     * identity.
     */
    private var courseCall: Call<ReturnObject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_program_detail)
        ButterKnife.bind(this)
        activityContext = this
        // The extras are force-unwrapped, so launching this screen without extras throws; EXTRA_ID
        // carries the heading text here.
        tv_course_name.text =
            intent.extras!!.getString(AppConstants.EXTRA_ID)
        val fromGroup =
            intent.extras!!.getBoolean(AppConstants.EXTRA_FLAG)

        categoryAdapter =
            CategoryFilterAdapter(
                activityContext,
                categories,
                4
            )
        recyclerview_category.adapter = categoryAdapter
        subCategoryAdapter =
            SubCategoryAdapter2(activityContext, subCategories)
        recyclerview_subcategory.adapter = subCategoryAdapter
        txt_title_name.text = resources.getString(R.string.programs)
        programId = intent.extras!!.getInt(AppConstants.EXTRA_PROGRAM_ID)
        courseAdapter = CartCourseAdapter(activityContext, courses)
        rv_allcource_Store.adapter = courseAdapter
        et_search.setOnEditorActionListener(
            object : TextView.OnEditorActionListener{
                override fun onEditorAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                    // Only the keyboard's search action is consumed; any other action returns
                    // false so default handling continues, and empty text shows a toast instead of
                    // sending a request.
                    if (i != EditorInfo.IME_ACTION_SEARCH) {
                        return false
                    }
                    if (et_search.text.toString().isEmpty()) {
                        AppConstants.showToast(
                            activityContext,
                            resources.getString(R.string.pleaseEnterSearchText)
                        )
                    } else {
                        loadCourses()
                    }
                    return true
                }
            })
        // Routes a row tap by the id of the tapped view; any view not matched below opens course
        // detail.
        courseAdapter.listener = object : CartCourseAdapter.CartItemListener{
            override fun onItemAction(view: View, position: Int) {
                val intent: Intent
                if (view.id == R.id.tv_Give_FeedBack) {
                    intent = Intent(this@ProgramDetailActivity, FeedbackActivity::class.java)
                    intent.putExtra(
                        AppConstants.EXTRA_ID,
                        courses[position].id
                    )
                    intent.putExtra(AppConstants.EXTRA_TYPE, "course")
                } else if (view.id == R.id.layout_instructor || view.id == R.id.tv_by) {
                    intent = Intent(this@ProgramDetailActivity, InstructorProfileActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_ID, courses[position]!!.instructor.id)
                    intent.putExtra(AppConstants.EXTRA_SLUG, courses[position]!!.instructor.slug)
                } else if (view.id == R.id.tv_DownloadCertifi) {
                    // A certificate opens only when the course has at least one purchase whose
                    // first entry has a certificate; otherwise the tap does nothing.
                    if (courses[position].purchases == null) {
                        return
                    } else if ((courses[position].purchases.size == 0) ||
                        courses[position].purchases[0].certificate == null
                    ) {
                        return
                    }
                    intent = Intent(this@ProgramDetailActivity, PDFViewActivity::class.java)
                    intent.putExtra(
                        AppConstants.EXTRA_ID,
                        courses[position]!!.purchases[0]!!.certificate.certificatePdf
                    )
                    intent.putExtra("name", "")
                } else {
                    // Course detail is started for a result so a RESULT_OK can close this screen
                    // as well; the branch returns because intent is left unassigned here.
                    val intent1 =
                        Intent(
                            activityContext,
                            CourseDetailActivity::class.java
                        )
                    intent1.putExtra(
                        AppConstants.EXTRA_SLUG,
                        courses[position]!!.slug
                    )
                    intent1.putExtra(
                        AppConstants.EXTRA_SOURCE,
                        AppConstants.SOURCE_PROGRAM
                    )
                    startActivityForResult(intent1, requestCode)
                    return
                }
                startActivity(intent)
            }

        }

        subCategoryAdapter.listener = object : SubCategoryAdapter2.OnSubCategoryClickListener{
            override fun onItemClick(view: View, position: Int) {
                // Toggles just this sub-category and leaves the others as they are, so several can
                // be selected at once.
                val isSelected = subCategories[position].isIsselected
                subCategories[position].isIsselected = !isSelected
                subCategoryAdapter.notifyDataSetChanged()
                loadCourses()
            }
        }

        categoryAdapter.listener = object : CategoryFilterAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val singleCategory = categories[position]
                val isSelected = singleCategory.isSelected
                // Tapping the selected category clears every category and empties the sub-category
                // list, so the next request carries no category or sub-category ids.
                if (isSelected) {
                    singleCategory.isSelected = false
                    for (category in categories) {
                        category.isSelected = false
                    }
                    subCategories.clear()
                } else {
                    // Otherwise the tapped category becomes the only selected one and its
                    // sub-categories replace the list; with three sub-categories none is selected
                    // and only the category id is sent, while with exactly one its id is sent too.
                    singleCategory.isSelected = true
                    for (category in categories) {
                        if (category.getId() != singleCategory.getId()) {
                            category.isSelected = false
                        }
                    }
                    subCategories.clear()
                    subCategories.addAll(singleCategory.subCategoryData)
                    // A single sub-category is preselected, otherwise none is
                    for (i in 0 until subCategories.size) {
                        if (subCategories.size == 1) {
                            subCategories[i].isIsselected = true
                        } else {
                            subCategories[i].isIsselected = false
                        }
                    }
                }
                categoryAdapter.notifyDataSetChanged()
                subCategoryAdapter.notifyDataSetChanged()
                // Must run after the flags change, because visibility is derived from the current
                // isSelected values.
                updateSubCategoryVisibility(this@ProgramDetailActivity)
                loadCourses()
            }
        }
        // With no network, neither categories nor courses are requested.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            // Categories are fetched only while the list is empty; otherwise the current selection
            // is used to load courses directly.
            if (categories.isEmpty()) {
                resources.getString(R.string.please_wait)
                // The progress indicator is hidden in both onResponse and onFailure.
                AppConstants.showProgress(activityContext)
                val categoryCall: Call<ReturnObject> =
                    GuniGuruApp.apiService.categories
                categoryCall.enqueue(object : Callback<ReturnObject> {
                    override fun onResponse(
                        call: Call<ReturnObject>,
                        response: Response<ReturnObject>
                    ) {
                        try {
                            AppConstants.hideProgress()
                            val returnObject = response.body()
                            if (response.isSuccessful) {
                                val responseText = returnObject!!.data
                                val gson = Gson()
                                // The response data is serialized back to JSON and parsed with a
                                // TypeToken into a typed CategoryData list.
                                val jsonString = gson.toJson(responseText)
                                Log.e("Login Response", response.toString())
                                val listType =
                                    object : TypeToken<List<CategoryData?>?>() {}.type
                                val userDetailList: List<CategoryData>? =
                                    Gson().fromJson(jsonString, listType)
                                // Only categories that have sub-categories are offered as filters
                                if (userDetailList != null) {
                                    for (i in userDetailList.indices) {
                                        if (userDetailList[i].subCategoryData.isNotEmpty()) {
                                            categories.add(userDetailList[i])
                                        }
                                    }
                                }
                                // The first category's sub-categories fill the list, but this code
                                // marks no category as selected; the sub-category row's visibility
                                // depends only on the isSelected values the parsed categories
                                // carry.
                                if (categories.isNotEmpty()) {
                                    subCategories.addAll(categories[0].subCategoryData)
                                }
                                subCategoryAdapter.notifyDataSetChanged()
                                categoryAdapter.notifyDataSetChanged()
                                updateSubCategoryVisibility(this@ProgramDetailActivity)
                                loadCourses()
                            } else {
                                if (returnObject != null) {
                                    AppConstants.showMessage(activityContext, returnObject.message)
                                }
                                ui.StringUtils.runInBackground(activityContext, response)
                            }
                        } catch (e: Exception){
                            e.printStackTrace();
                            loadCourses()
                        }
                    }

                    // A failed category request still loads courses, with no category filter.
                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                        val errorMessage = t.message.toString()
                        AppConstants.hideProgress()
                        AppConstants.showMessage(activityContext, errorMessage)
                        loadCourses()
                    }
                })
            } else {
                loadCourses()
            }
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The clear icon appears only for more than one character: "a" keeps it invisible,
                // "ab" shows it.
                img_close.visibility = if (charSequence.length > 1) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }
    /**
     * Sends the selected category ids, the selected sub-category ids and the raw search text,
     * which may be empty. Empty id lists are sent when nothing is selected. An earlier request
     * still in flight is not cancelled; storing the new call in courseCall makes its callbacks
     * ignore their results.
     */
    fun loadCourses() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activityContext)
        var data: PlanData? = null
        var categoryIds = ArrayList<Int?>()
        var subcategoryIds = ArrayList<Int?>()
        if (categories.isNotEmpty()) {
            for (i in categories.indices) {
                if (categories[i].isSelected) {
                    categoryIds.add(categories[i].getId())
                }
            }
        }
        if (subCategories.isNotEmpty()) {
            for (i in 0 until subCategories.size) {
                if (subCategories[i].isIsselected) {
                    subcategoryIds.add(subCategories[i].getId())
                }
            }
        }
        val call: Call<ReturnObject> = GuniGuruApp.apiService.getSingleSubscriptionPlans(
            programId,
            et_search.text.toString(),
            categoryIds,
            subcategoryIds
        )
        courseCall = call
        call.enqueue(object : Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                response: Response<ReturnObject>
            ) {
                try {
                    AppConstants.hideProgress()
                    // Identity check: a response for a superseded request is dropped after the
                    // progress indicator is hidden.
                    if (call !== courseCall) return
                    val returnObject = response.body()
                    if (response.isSuccessful) {
                        var userDetailList: PlanData? = null
                        courses.clear()
                        val responseText = returnObject!!.data
                        val gson = Gson()
                        val jsonString = gson.toJson(responseText)
                        Log.e("Login Response", response.toString())
                        // Data that serializes to an empty JSON array is treated as no plan: the
                        // empty view is shown and parsing is skipped.
                        if (jsonString == "[]") {
                            tv_course_name.visibility = View.GONE
                            rv_allcource_Store.visibility = View.GONE
                            ll_no_program.visibility = View.VISIBLE
                            return;
                        }
                        // Otherwise the data is parsed as one PlanData; if its courses are null,
                        // the force-unwrap throws and the catch below only refreshes the adapter.
                        val listType = object : TypeToken<PlanData?>() {}.type
                        userDetailList = Gson().fromJson(jsonString, listType)
                        data = userDetailList

                        courses.addAll(data?.courses!!)
                        courseAdapter.notifyDataSetChanged()
                        // Heading and list are shown only when courses exist; otherwise the
                        // empty-state view replaces them.
                        if (courses.isEmpty()) {
                            tv_course_name.visibility = View.GONE
                            rv_allcource_Store.visibility = View.GONE
                            ll_no_program.visibility = View.VISIBLE
                        } else {
                            tv_course_name.visibility = View.VISIBLE
                            rv_allcource_Store.visibility = View.VISIBLE
                            ll_no_program.visibility = View.GONE
                        }
                    } else {
                        if (returnObject != null) {
                            AppConstants.showMessage(activityContext, returnObject.message)
                        }
                        ui.StringUtils.runInBackground(activityContext, response)
                    }
                } catch (e: Exception){
                    e.printStackTrace();
                    courseAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                val errorMessage = t.message.toString()
                AppConstants.hideProgress()
                // Only a failure of the current request clears the list, so a stale failure leaves
                // newer results intact.
                if (call !== courseCall) return
                AppConstants.showMessage(activityContext, errorMessage)
                courses.clear()
                courseAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Leave this screen too when the course screen finished with RESULT_OK
        if (requestCode.toInt() == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // performClick runs the bound onClickBack, so this finishes the screen exactly as
                // tapping back would.
                img_back.performClick()
            }
        }
    }

    @OnClick(R.id.img_back)
    fun onClickBack() {
        finish()
    }

    @OnClick(R.id.img_close)
    fun onClickClose() {
        // Clearing an already empty field sends no request; otherwise the list reloads without a
        // search term.
        if (!et_search.text.toString().isEmpty()) {
            et_search.setText("")
            loadCourses()
        }
    }

    @OnClick(R.id.layout_search)
    fun onClickSearch() {
        // Does the same as the keyboard search action: empty text only shows a toast.
        if (et_search.text.toString().isEmpty()) {
            AppConstants.showToast(
                activityContext,
                resources.getString(R.string.pleaseEnterSearchText)
            )
        } else {
            loadCourses()
        }
    }

    companion object {
        // Sub-categories are shown only while a category is selected
        @JvmStatic
        fun updateSubCategoryVisibility(activity: ProgramDetailActivity) {
            // Starts hidden and is shown as soon as any category is selected.
            activity.recyclerview_subcategory.visibility = View.GONE
            for (category in activity.categories) {
                if (category.isSelected) {
                    activity.recyclerview_subcategory.visibility = View.VISIBLE
                    break
                }
            }
        }
    }
}
