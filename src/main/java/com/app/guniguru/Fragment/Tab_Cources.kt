/*
 * Lists the student's courses, filtered by category, sub-category, search text and
 * MainActivity.filterParams. Three lists (categories, subCategories and courses) are shared with
 * their adapters. They are changed in place and followed by notifyDataSetChanged, and loadCourses
 * reads their selection flags to build each request. On the first resume loadCategories fills the
 * category and sub-category lists and then calls loadCourses; later resumes, filter taps, and the
 * search and clear actions call loadCourses directly. Course row taps open feedback, a
 * certificate, an instructor profile or the curriculum, and some statuses are first updated on the
 * server. onCreateView must run before any load, because the adapters and views are set up there.
 */
package com.app.guniguru.Fragment

import app.ui.CategoryFilterAdapter
import app.ui.CourseCartAdapter
import app.ui.SubCategoryAdapter2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Activity.CurriculumActivity
import com.app.guniguru.Activity.FeedbackActivity
import com.app.guniguru.Activity.InstructorProfileActivity
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.StatusRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CategoryData
import com.app.guniguru.Models.StudentCourse
import com.app.guniguru.Models.SubCategoryData
import com.app.guniguru.Models.SubscriptionCoursesData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import player.AppState
import ui.AppConstants
import ui.StringUtils
import java.lang.reflect.Type
import java.util.Objects

class Tab_Cources : Fragment() {
    /**
     * Set from getActivity() in onCreateView and then passed to progress, message and
     * runInBackground calls, while other calls read getActivity() afresh.
     */
    @JvmField
    var activity: FragmentActivity? = null

    @JvmField
    @BindView(R.id.recyclerView)
    var recyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.recyclerview_category)
    var recyclerview_category: RecyclerView? = null

    @JvmField
    @BindView(R.id.recyclerview_subcategory)
    var recyclerview_subcategory: RecyclerView? = null

    @JvmField
    @BindView(R.id.img_close)
    var img_close: ImageView? = null

    @JvmField
    @BindView(R.id.img_search)
    var img_search: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.et_search)
    var et_search: AppCompatEditText? = null

    @JvmField
    @BindView(R.id.search_card)
    var search_card: RelativeLayout? = null

    @JvmField
    @BindView(R.id.layout_filterSearch)
    var layout_filterSearch: LinearLayout? = null

    /**
     * These are lateinit and assigned in onCreateView, so loadCategories or loadCourses called
     * before then would throw UninitializedPropertyAccessException when notifying them.
     */
    lateinit var courseAdapter: CourseCartAdapter
    lateinit var categoryAdapter: CategoryFilterAdapter
    lateinit var subCategoryAdapter: SubCategoryAdapter2

    @JvmField
    @BindView(R.id.ll_no_program)
    var ll_no_program: LinearLayout? = null

    /**
     * Holds the type of the course last opened from a row tap. startCurriculum puts it into the
     * intent as "type", so it is set before any path that reaches startCurriculum.
     */
    @JvmField
    var courseType: String? = null
    /**
     * These lists are vals and are never reassigned, only cleared and refilled. This keeps them
     * the same objects the adapters were built with, so notifyDataSetChanged shows their new
     * contents.
     */
    @JvmField
    val categories = ArrayList<CategoryData>()
    @JvmField
    val subCategories = ArrayList<SubCategoryData>()
    @JvmField
    val courses = ArrayList<StudentCourse>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_cources_tab, container, false)
        // Binding must come before any @BindView field is read; every `!!` on a view below relies
        // on it.
        ButterKnife.bind(this, v)
        activity = getActivity()
        courseAdapter = CourseCartAdapter(activity!!, courses)
        recyclerView!!.adapter = courseAdapter
        categoryAdapter = CategoryFilterAdapter(activity, categories, 2)
        recyclerview_category!!.adapter = categoryAdapter
        subCategoryAdapter = SubCategoryAdapter2(activity, subCategories)
        recyclerview_subcategory!!.adapter = subCategoryAdapter
        et_search!!.setOnEditorActionListener(SearchEditorActionListener(this, DEFAULT_INDEX))
        // Taps are routed by the id of the tapped view. tv_Give_FeedBack opens FeedbackActivity
        // for a result. layout_instructor or tv_by opens the instructor profile.
        // tv_DownloadCertifi opens the certificate PDF. Any other view opens the curriculum, first
        // sending a status update when the first purchase is "not-started" or "completed".
        courseAdapter.cartListener = object : CourseClickHandler() {
            override fun onCartAction(v: View?, pos: Int) {
                if (v!!.id == R.id.tv_Give_FeedBack) {
                    val feedbackIntent = Intent(
                        getActivity(),
                        FeedbackActivity::class.java
                    )
                    feedbackIntent.putExtra(AppConstants.ID, courses[pos].id)
                    feedbackIntent.putExtra(AppConstants.TYPE, "course")
                    // The result comes back to onActivityResult under REQUEST_CODE, which reloads
                    // the course list on RESULT_OK.
                    startActivityForResult(feedbackIntent, REQUEST_CODE)
                } else if (v.id != R.id.layout_instructor && v.id != R.id.tv_by) {
                    if (v.id == R.id.tv_DownloadCertifi) {
                        // The download does nothing when the course has no purchase, or when its
                        // first purchase carries no certificate.
                        if (courses[pos].purchases.size == 0) return

                        if (courses[pos].purchases[0].certificate == null) return

                        val intent = Intent(Intent.ACTION_VIEW)
                        // An ACTION_VIEW intent on the PDF URI leaves it to the system to choose
                        // an app that opens it.
                        intent.data =
                            Uri.parse(courses[pos].purchases[0].certificate!!.certificatePdf)
                        startActivity(intent)
                    } else {
                        // Set before the status branches, so every curriculum launch from this row
                        // carries this course's type.
                        courseType = courses[pos].type
                        // Only the first purchase's status is checked, and the case is ignored.
                        // For example, "Not-Started" takes this branch.
                        if (courses[pos].purchases[0].status.equals(
                                "not-started",
                                ignoreCase = true
                            )
                        ) {
                            resources.getString(R.string.please_wait)
                            // showProgress runs before the request; hideProgress runs on every response and
                            // failure path.
                            AppConstants.showProgress(activity)
                            // The purchase is moved to "in-progress", and the curriculum opens
                            // only after the server accepts the update. An error response or a
                            // failure leaves the user on this screen.
                            val updateStatusRequest = StatusRequest("in-progress")
                            GuniGuruApp.apiService.updateStudentCourses(
                                courses[pos].purchases[0].id,
                                updateStatusRequest
                            ).enqueue(object : Callback<ReturnObject> {
                                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                                    AppConstants.hideProgress()
                                }

                                override fun onResponse(
                                    call: Call<ReturnObject>,
                                    response: Response<ReturnObject>
                                ) {
                                    try {
                                        AppConstants.hideProgress()
                                        if (response.isSuccessful
                                        ) {
                                            val gson = Gson()
                                            gson.toJson(response.body()!!.data)
                                            Log.e("Login Response", response.toString())
                                            val userToken =
                                                object : TypeToken<SubscriptionCoursesData?>() {}.type
                                            startCurriculum(this@Tab_Cources, courses[pos].slug)
                                        } else {
                                            // On an error response the server's error body is
                                            // shown, and the curriculum is not opened.
                                            val errorBody = response.errorBody()
                                            if (errorBody != null) AppConstants.showError(
                                                getActivity(),
                                                errorBody.string()
                                            )
                                            StringUtils.runInBackground(activity, response)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            })
                        } else {
                            // A "completed" purchase sends "completed" again before opening. Any
                            // other status, such as "in-progress", falls to the else branch and
                            // opens the curriculum without a request.
                            if (courses[pos].purchases[0].status.equals(
                                    "completed",
                                    ignoreCase = true
                                )
                            ) {
                                resources.getString(R.string.please_wait)
                                AppConstants.showProgress(activity)
                                val updateStatusRequest = StatusRequest("completed")
                                GuniGuruApp.apiService.updateStudentCourses(
                                    courses[pos].purchases[0].id,
                                    updateStatusRequest
                                ).enqueue(object : Callback<ReturnObject> {
                                    override fun onFailure(
                                        call: Call<ReturnObject>,
                                        t: Throwable
                                    ) {
                                        AppConstants.hideProgress()
                                    }

                                    override fun onResponse(
                                        call: Call<ReturnObject>,
                                        response: Response<ReturnObject>
                                    ) {
                                        try {
                                            AppConstants.hideProgress()
                                            if (response.isSuccessful
                                            ) {
                                                val gson = Gson()
                                                gson.toJson(response.body()!!.data)
                                                Log.e(
                                                    "Login Response",
                                                    response.toString()
                                                )
                                                val userToken =
                                                    object : TypeToken<SubscriptionCoursesData?>() {}.type
                                                startCurriculum(this@Tab_Cources, courses[pos].slug)
                                            } else {
                                                val errorBody = response.errorBody()
                                                if (errorBody != null) AppConstants.showError(
                                                    getActivity(),
                                                    errorBody.string()
                                                )
                                                StringUtils.runInBackground(activity, response)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                })
                            } else {
                                // No status change is needed here, so the curriculum opens at
                                // once.
                                startCurriculum(this@Tab_Cources, courses[pos].slug)
                            }
                        }
                    }
                } else {
                    // Both the instructor's id and slug are passed, taken from the tapped course's
                    // instructor.
                    val instructorIntent = Intent(
                        getActivity(),
                        InstructorProfileActivity::class.java
                    )
                    instructorIntent.putExtra(AppConstants.ID, courses[pos].instructor.id)
                    instructorIntent.putExtra(
                        AppConstants.SLUG,
                        courses[pos].instructor.slug
                    )
                    startActivity(instructorIntent)
                }
            }
        }
        // A sub-category tap flips only that item's flag, so several sub-categories can be
        // selected together. The list is then reloaded with the new set.
        subCategoryAdapter.listener = object : SubCategoryAdapter2.OnSubCategoryClickListener {
            override fun onItemClick(view: View?, pos: Int) {
                subCategories[pos]
                    .setIsselected(!subCategories[pos].isIsselected())
                subCategoryAdapter.notifyDataSetChanged()
                loadCourses()
            }
        }
        // Category taps act as a single-choice toggle. Tapping the selected category clears every
        // flag and empties subCategories. Tapping another category selects it, clears the rest and
        // replaces subCategories with that category's own list.
        categoryAdapter.listener = object : CategoryFilterAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, pos: Int) {
                val cat = categories[pos]
                val preSelected = cat.isSelected
                if (preSelected) {
                    cat.isSelected = false
                    // With no category left selected, the next loadCourses sends an empty
                    // categoryIds list.
                    categories.forEach { c -> c.isSelected = false }
                    subCategories.clear()
                } else {
                    cat.isSelected = true
                    // Objects.equals compares the ids, so every category other than the tapped one
                    // is deselected.
                    categories.forEach { c ->
                        if (!Objects.equals(
                                c.id,
                                cat.id
                            )
                        ) c.isSelected = false
                    }
                    subCategories.clear()
                    subCategories.addAll(cat.subCategoryData)
                    // A lone sub-category is preselected
                    for (i in 0 until subCategories.size) {
                        if (subCategories.size == 1) {
                            subCategories[i]
                                .setIsselected(true)
                        } else {
                            subCategories[i]
                                .setIsselected(false)
                        }
                    }
                }
                categoryAdapter.notifyDataSetChanged()
                subCategoryAdapter.notifyDataSetChanged()
                // The sub-category row is shown only while some category is selected.
                updateSubCategoryVisibility(this@Tab_Cources)
                loadCourses()
            }
        }
        et_search!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // The close icon appears only for two or more characters. For example, "a" leaves
                // it invisible and "ab" shows it.
                if (charSequence.length > 1) {
                    img_close!!.visibility = View.VISIBLE
                } else {
                    img_close!!.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        return v
    }

    /**
     * Fetches the categories and keeps only those that have sub-categories. On success it does not
     * hide the progress itself; the loadCourses call it ends with hides it when that response
     * arrives. No category is marked selected here.
     */
    fun loadCategories() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService.categories
            .enqueue(object : Callback<ReturnObject> {
                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    t.message
                    AppConstants.hideProgress()
                }

                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        if (response.isSuccessful
                        ) {
                            categories.clear()
                            val gson = Gson()
                            // The response data is written back out as JSON and read again as a
                            // list of CategoryData through the TypeToken type.
                            val json = gson.toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val userToken: Type =
                                object : TypeToken<List<CategoryData?>?>() {}.type
                            val categoryList: List<CategoryData>? =
                                Gson().fromJson(json, userToken)
                            // Only categories that have sub-categories are listed
                            if (categoryList != null) {
                                for (i in categoryList.indices) {
                                    if (categoryList[i].subCategoryData.isNotEmpty()) {
                                        categories.add(categoryList[i])
                                    }
                                }
                            }
                            // The first kept category's sub-categories are appended to
                            // subCategories. If no category was kept, reading categories[0]
                            // throws, and the catch block below handles it.
                            subCategories.addAll(categories[0].subCategoryData)
                            subCategoryAdapter.notifyDataSetChanged()
                            categoryAdapter.notifyDataSetChanged()
                            updateSubCategoryVisibility(this@Tab_Cources)
                            loadCourses()
                        } else {
                            // On an error response the progress is hidden, and the body's message
                            // is shown only when a body exists.
                            AppConstants.hideProgress()
                            val body = response.body()
                            if (body != null) AppConstants.showMessage(getActivity(), body.message)
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds the filter from the current selection flags and requests the student's courses. For
     * example, categories [A id 4 selected, B] and subCategories [x id 7 selected, y] give
     * categoryIds [4] and subCategoryIds [7]. The search text is sent as typed, even when empty,
     * along with MainActivity.filterParams.
     */
    fun loadCourses() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val categoryIds = ArrayList<Int>()
        val subCategoryIds = ArrayList<Int>()
        if (!categories.isEmpty()) {
            for (i in categories.indices) {
                if (categories[i].isSelected) {
                    categoryIds.add(categories[i].id)
                }
            }
        }
        if (!subCategories.isEmpty()) {
            for (i in subCategories.indices) {
                if (subCategories[i].isIsselected()) {
                    subCategoryIds.add(subCategories[i].id)
                }
            }
        }
        GuniGuruApp.apiService.getStudentCoursesFilter(
            GuniGuruApp.userData!!.student.id,
            et_search!!.text.toString(),
            categoryIds, subCategoryIds, MainActivity.filterParams
        )
            .enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    if (response.isSuccessful
                    ) {
                        try {
                            // The list is cleared only inside the success branch, so an error
                            // response or a failure leaves the previous courses shown.
                            courses.clear()
                            val gson = Gson()
                            val json = gson.toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val userToken: Type =
                                object : TypeToken<List<StudentCourse?>?>() {}.type
                            // An empty JSON array calls hideProgress itself, because the return skips the
                            // hideProgress call at the end.
                            if (json == "[]") {
                                AppConstants.hideProgress()
                                courseAdapter.notifyDataSetChanged()
                                ll_no_program!!.visibility = View.VISIBLE
                                recyclerView!!.visibility = View.GONE
                                return
                            } else {
                                // This check covers data that is not literally "[]" but still
                                // parses to an empty list. Both cases show the no-program view in
                                // place of the list.
                                val allCourses: List<StudentCourse> =
                                    Gson().fromJson(json, userToken)
                                if (allCourses.isEmpty()) {
                                    ll_no_program!!.visibility = View.VISIBLE
                                    recyclerView!!.visibility = View.GONE
                                } else {
                                    ll_no_program!!.visibility = View.GONE
                                    recyclerView!!.visibility = View.VISIBLE
                                }
                                // The adapter is notified after the list is refilled, so the rows
                                // it draws match the new results.
                                courses.addAll(allCourses)
                                courseAdapter.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Returning here skips the final hideProgress call.
                            return
                        }
                    } else {
                        val errorBody = response.errorBody()
                        try {
                            if (errorBody != null) AppConstants.showError(
                                getActivity(),
                                errorBody.string()
                            )
                            StringUtils.runInBackground(activity, response)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Returning here skips the final hideProgress call.
                            return
                        }
                    }
                    // Reached after a successful parse or a handled error response. It hides the
                    // progress shown at the start of loadCourses.
                    try {
                        AppConstants.hideProgress()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
    }

    /**
     * The feedback launch and the curriculum launch both use this one code, so a RESULT_OK from
     * either one triggers the same reload.
     */
    @JvmField
    val REQUEST_CODE = 100
    /**
     * Reloads only on RESULT_OK and only with a network. When AppConstants.SELECTED_CATEGORIES is
     * empty, the categories are fetched again, and that fetch itself ends with another
     * loadCourses. Otherwise the first category's sub-categories are appended again. An empty
     * categories list makes that throw IndexOutOfBoundsException, which is caught.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    loadCourses()
                    if (AppConstants.SELECTED_CATEGORIES.isEmpty()) {
                        loadCategories()
                    } else {
                        try {
                            subCategories.addAll(categories[0].subCategoryData)
                            subCategoryAdapter.notifyDataSetChanged()
                            categoryAdapter.notifyDataSetChanged()
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.img_close)
    fun onClickClose() {
        if (!et_search!!.text.toString().isEmpty()) {
            et_search!!.setText("")
            loadCourses()
        }
    }

    @OnClick(R.id.img_search)
    fun onClickSearch() {
        if (et_search!!.text.toString().isEmpty()) {
            AppConstants.showMessage(
                activity,
                resources.getString(R.string.pleaseEnterSearchText)
            )
        } else {
            loadCourses()
        }
    }

    override fun onResume() {
        // While categories is empty, each resume fetches the categories, which then load the
        // courses. Once it holds items, a resume only reloads the courses. If the server returns
        // no category with sub-categories, the list stays empty, so every resume fetches the
        // categories again.
        super.onResume()
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (categories.isEmpty()) {
                loadCategories()
            } else {
                loadCourses()
            }
        }
    }

    @OnClick(R.id.ll_no_program)
    fun onClickDiscover() {
        val handler = Handler()
        // Switches to the third entry of the main bottom menu
        val runnable = Runnable {
            val viewHolder = MainActivity.bottomMenuView.findViewHolderForAdapterPosition(2)
            viewHolder!!.itemView.performClick()
        }
        handler.postDelayed(runnable, 2)
    }

    /** The listener that courseAdapter is handed; its row relays call it as onCourseClick. */
    abstract class CourseClickHandler : CourseCartAdapter.CartListener {
        /**
         * Passes the call through unchanged, so the anonymous subclass in onCreateView only
         * implements onCartAction.
         */
        fun onCourseClick(v: View?, pos: Int) = onCartAction(v, pos)
    }

    companion object {
        /**
         * Passed with this fragment to SearchEditorActionListener for the search field's editor
         * action.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun startCurriculum(cources: Tab_Cources, slug: String?) {
            // The playback speed index is reset to 3 (1.0x) before the launch.
            AppState.selectedIndex = 3
            val i = Intent(cources.getActivity(), CurriculumActivity::class.java)
            i.putExtra(AppConstants.SLUG, slug)
            i.putExtra("type", cources.courseType)
            i.putExtra(AppConstants.COURSE_SOURCE, "MyCourse")
            cources.startActivityForResult(i, cources.REQUEST_CODE)
        }

        @JvmStatic
        fun updateSubCategoryVisibility(cources: Tab_Cources) {
            cources.recyclerview_subcategory!!.visibility = View.GONE
            cources.categories.forEach { category ->
                if (category.isSelected) {
                    cources.recyclerview_subcategory!!.visibility = View.VISIBLE
                    return@forEach
                }
            }
        }
    }
}
