/*
 * Shows paid courses in a store tab: a paged main list filled by loadCourses, a popular list
 * filled by loadPopularCourses, and category and subcategory filter rows above them. onCreateView
 * binds the views and attaches adapters over the fragment's own lists, then requests categories;
 * when that reply arrives and no courses are kept, it starts both course loads. Each filter tap,
 * search, load-more, refresh or resume changes page, the selection flags on categories and
 * subCategories, the search text or MainActivity.filterParams, then reloads. Both loaders read
 * that state when called to build the ids sent to the API, and their responses append to the
 * lists.
 */
package com.app.guniguru.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Activity.CourseDetailActivity
import com.app.guniguru.Activity.FeedbackActivity
import com.app.guniguru.Activity.InstructorProfileActivity
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Activity.PDFViewActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.AllCourseModel
import com.app.guniguru.Models.CategoryData
import com.app.guniguru.Models.MetaData
import com.app.guniguru.Models.StoreCourseData
import com.app.guniguru.Models.SubCategoryData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import app.ui.CategoryFilterAdapter
import app.ui.CourseAdapter
import app.ui.StoreCourseAdapter
import app.ui.SubCategoryAdapter2
import ui.AppConstants
import ui.StringUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * The adapters hold the same list instances as the fields below, so every change to courses,
 * popularCourses, categories or subCategories is followed by the matching notifyDataSetChanged
 * call.
 */
class MyStorePaidCourse : Fragment() {

    @JvmField
    @BindView(R.id.swipeRefresh)
    var swipeRefresh: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.rv_allcource_Store)
    var rv_allcource_Store: RecyclerView? = null
    val allCourses: ArrayList<AllCourseModel> = ArrayList<AllCourseModel>()

    @JvmField
    @BindView(R.id.rv_popularCourse_Store)
    var rv_popularCourse_Store: RecyclerView? = null
    /**
     * Backing list of the popular adapter; loadPopularCourses appends to it, so every caller
     * clears it first.
     */
    val popularCourses: ArrayList<StoreCourseData> = ArrayList<StoreCourseData>()

    @JvmField
    @BindView((R.id.tv_popular_course))
    var tv_popular_course: AppCompatTextView? = null

    @JvmField
    @BindView((R.id.ll_bottom_popular))
    var ll_bottom_popular: LinearLayout? = null

    @JvmField
    @BindView(R.id.layout_filterSearch)
    var layout_filterSearch: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_loadMore)
    var tv_loadMore: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.et_search)
    var et_search: AppCompatEditText? = null

    @JvmField
    @BindView(R.id.img_close)
    var img_close: ImageView? = null

    @JvmField
    @BindView(R.id.ll_no_program)
    var ll_no_program: LinearLayout? = null

    @JvmField
    @BindView(R.id.recyclerview_category)
    var recyclerview_category: RecyclerView? = null

    @JvmField
    @BindView(R.id.recyclerview_subcategory)
    var recyclerview_subcategory: RecyclerView? = null

    @JvmField
    @BindView(R.id.lnr_list_container)
    var lnr_list_container: LinearLayout? = null



    var courseAdapter: StoreCourseAdapter? = null

    var popularCourseAdapter: CourseAdapter? = null

    var categoryAdapter: CategoryFilterAdapter? = null

    var subCategoryAdapter: SubCategoryAdapter2? = null
    /**
     * Passed to startActivityForResult for course taps; onActivityResult compares against it
     * through this.requestCode because its own parameter has the same name.
     */
    val requestCode = 1000
    /**
     * Backing list of the main course adapter, built up page by page; only items whose price is
     * not 0 are added.
     */
    val courses: ArrayList<StoreCourseData> = ArrayList<StoreCourseData>()
    /**
     * Page number sent to getCourse, starting at 1; it is reset to 1 by filter taps, searches,
     * refresh and resume, and raised by load more.
     */
    var page: Int = 1

    @JvmField
    @BindView(R.id.layout_search)
    var layout_search: LinearLayout? = null
    /**
     * Filled in onCreateView and used only to set the height of swipeRefresh.
     */
    val displayMetrics = DisplayMetrics()
    /**
     * Set from getActivity() in onCreateView and passed to the adapters and progress helper calls, so it is
     * null until the view has been created.
     */
    @JvmField
    var activity: FragmentActivity? = null


    /**
     * Holds only categories that have subcategories, and is filled from the first categories
     * response that arrives while it is empty.
     */
    val categories: ArrayList<CategoryData> = ArrayList<CategoryData>()
    /**
     * The subcategory row currently shown; a category tap replaces its contents with that
     * category's subcategories.
     */
    val subCategories: ArrayList<SubCategoryData> = ArrayList<SubCategoryData>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_store_paid_tab, container, false)
        // Binding has to run before any field annotated with BindView is used; every !! access to
        // those views in this method depends on it.
        ButterKnife.bind(this, view)
        getActivity()!!.windowManager.defaultDisplay.getMetrics(
            displayMetrics
        )
        // Sets the refresh layout's height to the display height in pixels.
        swipeRefresh!!.getLayoutParams().height = displayMetrics.heightPixels
        activity = getActivity()
        setHasOptionsMenu(true)

        allCourses.clear()
        popularCourses.clear()

        courseAdapter = StoreCourseAdapter(requireContext(), courses)
        rv_allcource_Store!!.setAdapter(courseAdapter)



        popularCourseAdapter = CourseAdapter(requireContext(), popularCourses)
        rv_popularCourse_Store!!.setAdapter(popularCourseAdapter)

        categoryAdapter = CategoryFilterAdapter(activity, categories,3)
        recyclerview_category!!.setAdapter(categoryAdapter)

        subCategoryAdapter = SubCategoryAdapter2(activity, subCategories)
        recyclerview_subcategory!!.setAdapter(subCategoryAdapter)



        // The keyboard search action restarts at page 1 and clears the list, so the results
        // replace the current list instead of being appended to it.
        et_search!!.setOnEditorActionListener(TextView.OnEditorActionListener { view1, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                courses.clear()
                loadCourses()
                return@OnEditorActionListener true
            }
            false
        })

        // Branches on the id of the tapped child view, and position indexes courses.
        courseAdapter!!.listener = object : StoreCourseAdapter.StoreCourseClickListener {
            override fun onItemClick(v: View, position: Int) {
                val intent: Intent
                if (v.getId() == R.id.tv_Give_FeedBack) {
                    intent = Intent(getActivity(), FeedbackActivity::class.java)
                    intent.putExtra(AppConstants.KEY_ID, courses[position].getId())
                    intent.putExtra(AppConstants.KEY_TYPE, "course")
                } else if (v.getId() == R.id.layout_instructor || v.getId() == R.id.tv_by) {
                    intent = Intent(getActivity(), InstructorProfileActivity::class.java)
                    intent.putExtra(
                        AppConstants.KEY_ID, courses[position].getInstructor().getId()
                    )
                    intent.putExtra(
                        AppConstants.KEY_SLUG, courses[position].getInstructor().getSlug()
                    )
                    // The instructor profile is started without a request code, so returning from
                    // it never reaches the handling in onActivityResult.
                    startActivity(intent)
                    return
                } else if (v.getId() == R.id.tv_DownloadCertifi) {
                    // A certificate tap is ignored unless the course has at least one purchase and
                    // its first purchase has a certificate; only that first purchase is read.
                    if (courses[position].getPurchases().size == 0) {
                        return
                    }
                    if (courses[position].getPurchases().get(0).getCertificate() == null) {
                        return
                    }
                    intent = Intent(getActivity(), PDFViewActivity::class.java)
                    intent.putExtra(
                        AppConstants.KEY_ID, courses[position].getPurchases()
                            .get(0).getCertificate().getCertificatePdf()
                    )
                    intent.putExtra("name", "")
                } else {
                    intent = Intent(getActivity(), CourseDetailActivity::class.java)
                    intent.putExtra(AppConstants.KEY_SLUG, courses[position].getSlug())
                }
                // The feedback, certificate and detail branches all end here, started for result
                // with requestCode.
                startActivityForResult(intent, requestCode)
            }
        }


        // Instructor taps open the profile directly; any other tap opens course detail for result,
        // using popularCourses at that position.
        popularCourseAdapter!!.itemClickListener = object : CourseAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                val intent: Intent
                if (v.getId() == R.id.layout_instructor || v.getId() == R.id.tv_by) {
                    intent = Intent(getActivity(), InstructorProfileActivity::class.java)
                    intent.putExtra(
                        AppConstants.KEY_ID, popularCourses.get(position).getInstructor().getId()
                    )
                    intent.putExtra(
                        AppConstants.KEY_SLUG, popularCourses.get(position).getInstructor().getSlug()
                    )
                    startActivity(intent)
                    return
                }
                intent = Intent(getActivity(), CourseDetailActivity::class.java)
                intent.putExtra(AppConstants.KEY_SLUG, popularCourses.get(position).getSlug())
                startActivityForResult(intent, requestCode)
            }
        }
        swipeRefresh!!.setColorSchemeResources(R.color.blue, R.color.logo_1, R.color.black)

        getString(R.string.please_wait)
        AppConstants.showProgress(activity)

        // Categories are fetched on every view creation; the kept list is filled only while empty.
        GuniGuruApp.apiService.categories
        	.enqueue(object : Callback<ReturnObject> {
                // hideProgress runs first, so the call made just before the request is matched
                // even if parsing below throws.
                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                    try {
                        AppConstants.hideProgress()
                        val responseStatus = response.isSuccessful
                        val mServiceResponse: ReturnObject? = response.body()
                        if (responseStatus) {
                            // The body's data field is written back to JSON and read again with a
                            // TypeToken to get a typed list of CategoryData.
                            val jObjUser: String = Gson().toJson(mServiceResponse!!.data)
                            Log.e("Login Response", response.toString())
                            val listType: Type =
                                object : TypeToken<List<CategoryData?>?>() { }.getType()
                            val getCategoriesData: MutableList<CategoryData>? = Gson()
                                .fromJson(jObjUser, listType)

                            // Only categories that have subcategories are shown
                            if (getCategoriesData != null && categories.isEmpty()) {
                                for (i in getCategoriesData.indices) {
                                    if (getCategoriesData[i].subCategoryData.isNotEmpty()) {
                                        categories.add(getCategoriesData[i])
                                    }
                                }
                            }

                            // The first category's subcategories are loaded into the row only when
                            // the row is empty, so a repeat response does not overwrite the row
                            // the user already has.
                            if (subCategories.isEmpty()) {
                                subCategories!!.addAll(categories.get(0).subCategoryData)
                            }
                            subCategoryAdapter!!.notifyDataSetChanged()
                            categoryAdapter!!.notifyDataSetChanged()

                            // The subcategory row stays hidden until some category is selected.
                            updateSubcategoryVisibility()
                            // With no courses kept, the first page and the popular list are
                            // loaded; otherwise the lists kept from an earlier view are shown
                            // again by notifying the new adapters.
                            if (courses.isEmpty()) {
                                loadCourses()
                                popularCourses.clear()
                                loadPopularCourses()
                            } else {
                                courseAdapter!!.notifyDataSetChanged()
                                if (popularCourses.isNotEmpty()) {
                                    popularCourseAdapter!!.notifyDataSetChanged()
                                }
                            }
                        } else {
                            // For a non-success reply, the server message is shown when a body was
                            // parsed, then the response is handed to StringUtils.runInBackground.
                            if (mServiceResponse != null) {
                                AppConstants.showMessage(getActivity(), mServiceResponse.message)
                            }
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed request only ends the progress call, and the lists are left unchanged.
                override fun onFailure(call: Call<ReturnObject>, error: Throwable) {

                    error.message
                    AppConstants.hideProgress()
                }
            })


        // page becomes greater than 1, so loadCourses keeps the existing courses and appends the
        // next page; the popular list, by contrast, is cleared and fetched again in full.
        tv_loadMore!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                page += 1
                loadCourses()
                popularCourses.clear()
                loadPopularCourses()
            }


        })


        // The search text and the shared filterParams are cleared, and the host's resetFilters is
        // called; category and subcategory flags are left as they are, so their ids are still
        // sent. The old courses stay on screen until the response clears them while isRefreshing
        // is true.
        swipeRefresh!!.setOnRefreshListener {
            page = 1
            et_search!!.setText("")
            MainActivity.filterParams.clear()
            (getActivity() as MainActivity).resetFilters()
            loadCourses()
        }

        // Flips the tapped subcategory's flag, so several can be selected at once, then reloads
        // both lists from page 1 with the new id set.
        subCategoryAdapter!!.listener = object :
            SubCategoryAdapter2.OnSubCategoryClickListener {
            override fun onItemClick(v: View?, pos: Int) {
                  if(subCategories!![pos].isIsselected){
                      subCategories!![pos].isIsselected = false
                  }else{
                      subCategories!![pos].isIsselected = true

                  }

                subCategoryAdapter!!.notifyDataSetChanged()
                courses.clear()
                page = 1
                loadCourses()
                popularCourses.clear()
                loadPopularCourses()
            }
        }

        // The row is first refilled with the tapped category's subcategories, and then the flags
        // are set. If the tapped category was selected, it and all its subcategories are
        // deselected, so the next load sends empty id lists. Otherwise it becomes the only
        // selected category and only its first subcategory is selected, which sends that one
        // category id and one subcategory id.
        categoryAdapter!!.listener = object : CategoryFilterAdapter.OnItemClickListener {
            override fun onItemClick(v: View, pos: Int) {
                subCategories!!.clear()
                subCategories.addAll(categories.get(pos).subCategoryData)

                var selectedCategory = categories.get(pos)

                // Toggle the tapped category; selecting it also selects its first subcategory
                for (i in categories.indices) {
                    if(selectedCategory.id==categories[i].id){
                        if(categories[i].isSelected){
                            categories[i].isSelected = false
                            for (j in subCategories.indices){
                                subCategories[j].isIsselected = false
                            }
                        }else{
                            categories[i].isSelected = true
                            for (j in subCategories.indices){
                                subCategories[j].isIsselected = j == 0
                            }
                        }

                    }else{
                        categories[i].isSelected = false

                    }

                }



                categoryAdapter!!.notifyDataSetChanged()
                subCategoryAdapter!!.notifyDataSetChanged()
                updateSubcategoryVisibility()
                courses.clear()
                popularCourses.clear()
                page = 1
                loadCourses()
                loadPopularCourses()
            }
        }

        // The clear icon shows only when the text has more than one character; for example, one
        // typed letter leaves it invisible.
        et_search!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 1) img_close!!.visibility = View.VISIBLE else img_close!!.visibility =
                    View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })


        return view
    }

    /**
     * Hides the row first and then shows it if at least one category is selected, so deselecting
     * every category hides it.
     */
    fun updateSubcategoryVisibility() {
        recyclerview_subcategory!!.visibility = View.GONE
        for (category in categories) {
            if (category.isSelected) {
                recyclerview_subcategory!!.visibility = View.VISIBLE
                break
            }
        }
    }

    /**
     * Collects the ids of selected categories and subcategories and requests popular courses with
     * the type "paid". For example, one selected category with subcategories 2 and 5 selected
     * sends that category's id with [2, 5]. The response appends to popularCourses, so callers
     * clear it first.
     */
    fun loadPopularCourses() {

        getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val categoryIds = ArrayList<Int?>()
        val subCategoryIds = ArrayList<Int?>()

        if (!categories.isEmpty()) {
            for (data in categories) if (data.isSelected) categoryIds.add(data.id)
        }

        if (!subCategories.isEmpty()) {
            for (i in subCategories.indices) if (subCategories[i].isIsselected) subCategoryIds.add(
                subCategories[i].id
            )
        }
        GuniGuruApp.apiService.getPopularCourses(categoryIds, subCategoryIds, "paid")
            .enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>, response: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        val responseStatus = response.isSuccessful
                        val mServiceResponse: ReturnObject? = response.body()
                        if (responseStatus) {
                            val jObjUser = Gson().toJson(mServiceResponse!!.data)
                            Log.e("Login Response", response.toString())
                            // An empty JSON array hides the popular section and returns before
                            // parsing, leaving popularCourses as the caller left it.
                            if (jObjUser == "[]") {
                                ll_bottom_popular!!.setVisibility(View.GONE)
                                return
                            }
                            val listType = object : TypeToken<List<StoreCourseData>>() { }.type

                            var data: MutableList<StoreCourseData> = Gson().fromJson(jObjUser, listType)
                            if (data.isEmpty()) {
                                ll_bottom_popular!!.setVisibility(View.GONE)
                            } else {
                                ll_bottom_popular!!.setVisibility(View.VISIBLE)
                            }

                            // Appends rather than replaces, so the list stays correct only if it
                            // was cleared before the request.
                            popularCourses!!.addAll(data)
                            popularCourseAdapter!!.notifyDataSetChanged()

                            if (courses == null && popularCourses == null) {
                                ll_bottom_popular!!.setVisibility(View.GONE)
                                rv_allcource_Store!!.setVisibility(View.GONE)
                                ll_no_program!!.setVisibility(View.VISIBLE)
                            }
                        } else {
                            if (mServiceResponse != null) {
                                AppConstants.showMessage(getActivity(), mServiceResponse.message)
                            }
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, error: Throwable) {

                    error.message
                    AppConstants.hideProgress()
                }
            })
    }

    /**
     * Sets the "price[]" key to "paid" in the shared filterParams on every call, because refresh,
     * resume and other screens may have cleared it.
     */
    fun loadCourses() {

        MainActivity.filterParams["price[]"] = "paid"

        // showProgress is called only for the first page; hideProgress runs on every response or failure.
        if (page == 1) {
            getString(R.string.please_wait)
            AppConstants.showProgress(activity)
        }
        val categoryIds = ArrayList<Int?>()
        val subCategoryIds = ArrayList<Int?>()
        if (!categories.isEmpty()) {
            for (data in categories) if (data.isSelected) categoryIds.add(data.id)
        }
        if (!subCategories.isEmpty()) {
            for (i in subCategories.indices) if (subCategories[i].isIsselected) subCategoryIds.add(
                subCategories[i].id
            )
        }
        // Requests 10 courses for the current page with the search text, the selected ids and the
        // shared filter map.
        GuniGuruApp.apiService.getCourse(
            10, page, et_search!!.getText().toString(), categoryIds, subCategoryIds,
            MainActivity.filterParams
        ).enqueue(object : Callback<ReturnObject?> {
            override fun onResponse(
                call: Call<ReturnObject?>,
                response: Response<ReturnObject?>
            ) {
                try {
                    AppConstants.hideProgress()
                    val responseStatus = response.isSuccessful
                    val mServiceResponse: ReturnObject? = response.body()
                    if (responseStatus) {
                        val jObjUser = Gson().toJson(mServiceResponse!!.data)
                        Log.e("Login Response", response.toString())
                        val listType =
                            object : TypeToken<List<StoreCourseData?>?>() { }.getType()

                        // A pull-to-refresh clears the list only when its data arrives, so the old
                        // items stay visible until they are replaced.
                        if (swipeRefresh!!.isRefreshing()) {
                            swipeRefresh!!.setRefreshing(false)
                            courses!!.clear()
                        }
                        // A page-1 response replaces the list; any later page appends to it.
                        if (page == 1) {
                            courses!!.clear()
                        }
                        val data: MutableList<StoreCourseData?> =
                            Gson().fromJson(jObjUser, listType)
                        // The meta field is converted the same way, and reaching lastPage hides
                        // load more; for example, with lastPage 3, the response for page 3 hides
                        // it.
                        val metaListType = object : TypeToken<MetaData>() { }.type
                        val metaObj =Gson().toJson(mServiceResponse!!.meta)
                        val metaData: MetaData = Gson().fromJson(metaObj, metaListType)
                        if (metaData.lastPage == page) {
                            tv_loadMore!!.setVisibility(View.GONE)
                        }
                        // Only paid courses are listed in this tab
                        for(i in data!!.indices){
                            // Courses with a price of exactly 0 are skipped, so a page can add
                            // fewer than 10; for example, 10 returned with 3 free adds 7.
                            if(data[i]!!.price!=0f){
                                courses!!.add(data[i]!!)
                            }
                        }
                        courseAdapter!!.notifyDataSetChanged()

                        if (courses == null && popularCourses == null) {
                            ll_bottom_popular!!.setVisibility(View.GONE)
                            rv_allcource_Store!!.setVisibility(View.GONE)
                            tv_loadMore!!.setVisibility(View.GONE)

                            ll_no_program!!.setVisibility(View.VISIBLE)
                        } else if (subCategoryIds.isEmpty() && et_search!!.getText()
                                .toString().isEmpty()
                        ) {
                            rv_allcource_Store!!.setVisibility(View.VISIBLE)
                            ll_no_program!!.setVisibility(View.GONE)
                        } else {
                            if (courses.isEmpty()) {
                                rv_allcource_Store!!.setVisibility(View.GONE)
                                ll_no_program!!.setVisibility(View.VISIBLE)
                            }
                        }
                        // An empty page hides load more, and if nothing has been collected at all,
                        // the whole list container is hidden as well.
                        if (data!!.isEmpty()) {
                            tv_loadMore!!.setVisibility(View.GONE)
                            if (courses!!.size == 0) {
                                lnr_list_container!!.setVisibility(View.GONE)
                                ll_no_program!!.setVisibility(View.VISIBLE)
                            }
                        } else {
                            // Load more is shown again while pages remain; for example, page 2 of
                            // lastPage 3 shows it.
                            if (metaData.lastPage != page) {
                                tv_loadMore!!.setVisibility(View.VISIBLE)
                            }
                            lnr_list_container!!.setVisibility(View.VISIBLE)
                            rv_allcource_Store!!.setVisibility(View.VISIBLE)
                            ll_no_program!!.setVisibility(View.GONE)
                        }
                    } else {
                        if (mServiceResponse != null) {
                            AppConstants.showMessage(getActivity(), mServiceResponse.message)
                        }
                        StringUtils.runInBackground(activity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failure also stops the refresh spinner, so a failed pull-to-refresh does not keep
            // spinning.
            override fun onFailure(call: Call<ReturnObject?>, error: Throwable) {
                error.message
                swipeRefresh?.setRefreshing(false)
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * When a course screen started with requestCode returns RESULT_OK, the item view at layout
     * position 3 of MainActivity.bottomMenuView is clicked.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                MainActivity.bottomMenuView!!.findViewHolderForLayoutPosition(3)!!.itemView
                    .performClick()
            }
        }
    }

    /**
     * Does nothing while the search box is empty; otherwise it clears the text and reloads page 1
     * without a search term.
     */
    @OnClick(R.id.img_close)
    fun onClickClose() {
        if (!et_search!!.getText().toString().isEmpty()) {
            et_search!!.setText("")
            page = 1
            courses!!.clear()
            loadCourses()
        }
    }

    /**
     * Works like the keyboard search action: it restarts at page 1 and replaces the list.
     */
    @OnClick(R.id.btn_Search)
    fun onClickSearch() {
        page = 1
        courses!!.clear()
        loadCourses()
    }

    override fun onResume() {
        super.onResume()
        // Resets state and reloads page 1 when courses are shown. setText("") also fires the text
        // watcher, which hides the clear icon.
        page = 1
        et_search!!.setText("")
        MainActivity.filterParams.clear()
        if (courses.isNotEmpty()) loadCourses()
    }
}
