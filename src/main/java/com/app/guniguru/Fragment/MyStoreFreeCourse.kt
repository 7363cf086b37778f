/*
 * Shows a paged list of free courses and a strip of popular free courses, filtered by category and
 * subcategory chips, a search box and the shared MainActivity.filterParams map. onCreateView binds
 * the views and puts adapters over the fragment's own lists. It fetches the categories, and that
 * response triggers the first loadCourses and loadPopularCourses. Shared state is the page
 * counter, the two course lists and the selection flags on the category and subcategory objects.
 * Every filter, search or refresh action resets page to 1, clears the lists and reloads, while
 * load more increments page and appends. Row taps open course detail, instructor profile, feedback
 * or a certificate PDF, and a RESULT_OK return switches the bottom menu.
 */
package com.app.guniguru.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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

/**
 * The adapters keep references to the lists held here, so code changes a list in place and then
 * calls notifyDataSetChanged rather than handing the adapter a new list.
 */
class MyStoreFreeCourse : Fragment() {
    /**
     * Every startActivityForResult call here passes this code, and onActivityResult reacts only
     * when it matches.
     */
    val requestCode = 1000
    /**
     * Assigned in onCreateView and used for progress dialogs, adapters and error handling; it is
     * null before the view is created.
     */
    private var activity: FragmentActivity? = null

    @BindView(R.id.rv_allcource_Store)
    lateinit var rv_allcource_Store: RecyclerView


    @BindView(R.id.layout_filterSearch)
    lateinit var layout_filterSearch: LinearLayout

    @BindView(R.id.layout_search)
    lateinit var layout_search: LinearLayout

    @BindView(R.id.et_search)
    lateinit var et_search: androidx.appcompat.widget.AppCompatEditText

    @BindView(R.id.img_close)
    lateinit var img_close: ImageView


    @BindView(R.id.rv_popularCourse_Store)
    lateinit var rv_popularCourse_Store: RecyclerView


    @BindView(R.id.recyclerview_category)
    lateinit var recyclerview_category: RecyclerView

    @BindView(R.id.recyclerview_subcategory)
    lateinit var recyclerview_subcategory: RecyclerView

    @BindView(R.id.ll_no_program)
    lateinit var ll_no_program: LinearLayout

    @BindView(R.id.swipeRefresh)
    lateinit var swipeRefresh: SwipeRefreshLayout

    @BindView(R.id.ll_bottom_popular)
    lateinit var ll_bottom_popular: LinearLayout

    @BindView(R.id.tv_popular_course)
    lateinit var tv_popular_course: androidx.appcompat.widget.AppCompatTextView

    /**
     * Created in onCreateView over courses, popularCourses, categories and subCategories
     * respectively.
     */
    private lateinit var courseAdapter: StoreCourseAdapter
    private lateinit var popularCourseAdapter: CourseAdapter
    private lateinit var categoryAdapter: CategoryFilterAdapter
    private lateinit var subCategoryAdapter: SubCategoryAdapter2

    private val allCourses = ArrayList<AllCourseModel>()
    private val popularCourses = ArrayList<StoreCourseData>()
    /**
     * Accumulates the free courses of every page loaded so far; page 1 replaces the contents and
     * later pages append to them.
     */
    private val courses = ArrayList<StoreCourseData>()

    /**
     * Filled in onCreateView so that the refresh layout can be sized to the screen height.
     */
    private val displayMetrics = DisplayMetrics()

    @BindView(R.id.lnr_list_container)
    lateinit var lnr_list_container: LinearLayout

    @BindView(R.id.tv_loadMore)
    lateinit var tv_loadMore: androidx.appcompat.widget.AppCompatTextView


    /**
     * One-based page number sent to getCourse; search, filter changes, refresh and resume reset it
     * to 1, and load more increments it.
     */
    private var page = 1

    /**
     * Holds only categories whose subCategoryData is non-empty, and each one's isSelected flag is
     * the category filter sent to the server.
     */
    val categories = ArrayList<CategoryData>()
    /**
     * Holds the subcategories of one category at a time, and isIsselected marks which of them are
     * sent as filters.
     */
    val subCategories = ArrayList<SubCategoryData>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_store_free_tab, container, false)
        ButterKnife.bind(this, view)

        // The metrics must be filled before the next line reads heightPixels, or the height would
        // be zero.
        getActivity()!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        swipeRefresh.layoutParams.height = displayMetrics.heightPixels

        activity = getActivity()
        setHasOptionsMenu(true)
        allCourses.clear()
        popularCourses.clear()
        courseAdapter = StoreCourseAdapter(requireContext(), courses)
        rv_allcource_Store.adapter = courseAdapter

        popularCourseAdapter = CourseAdapter(requireContext(), popularCourses)
        rv_popularCourse_Store.adapter = popularCourseAdapter

        categoryAdapter =
            CategoryFilterAdapter(activity!!, this.categories, 3)
        recyclerview_category.adapter = categoryAdapter!!

        subCategoryAdapter =
            SubCategoryAdapter2(activity!!, this.subCategories)
        recyclerview_subcategory.adapter = this.subCategoryAdapter

        // The keyboard search action restarts paging at page 1 and returns true to consume the
        // event; other actions return false so default handling continues.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1
                    courses.clear()
                    loadCourses()
                    return true
                }
                return false
            }
        })


        // Routes a row tap by the id of the tapped view: feedback opens FeedbackActivity with the
        // course id and type "course", the instructor views open the profile, the certificate view
        // opens a PDF, and any other view opens course detail by slug.
        courseAdapter.listener = object : StoreCourseAdapter.StoreCourseClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (view.getId() == R.id.tv_Give_FeedBack) {
                    val intent = Intent(getActivity(), FeedbackActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_VALUE, courses.get(position).id)
                    intent.putExtra(AppConstants.EXTRA_TYPE, "course")
                    startActivityForResult(intent, requestCode)
                } else if (view.getId() == R.id.layout_instructor || view.getId() == R.id.tv_by) {
                    val intent = Intent(getActivity(), InstructorProfileActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_VALUE, courses.get(position).instructor.id)
                    intent.putExtra(
                        AppConstants.EXTRA_SLUG,
                        courses.get(position).instructor.slug
                    )
                    startActivity(intent)
                } else if (view.getId() == R.id.tv_DownloadCertifi) {
                    // Returns without opening anything when the course has no purchase or its
                    // first purchase carries no certificate, so getting certificatePdf can't hit a
                    // missing object.
                    if (courses.get(position).purchases.size == 0) return
                    if (courses.get(position).purchases.get(0).certificate == null) return

                    val intent = Intent(getActivity(), PDFViewActivity::class.java)
                    intent.putExtra(
                        AppConstants.EXTRA_VALUE,
                        courses.get(position).purchases.get(0).certificate.certificatePdf
                    )
                    intent.putExtra("name", "")
                    startActivityForResult(intent, requestCode)
                } else {
                    val intent = Intent(getActivity(), CourseDetailActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_SLUG, courses.get(position).slug)
                    Log.d("Slug",courses.get(position).slug)
                    startActivityForResult(intent, requestCode)
                }
            }

        }


        // The popular strip offers only two routes, the instructor profile and course detail, and
        // it indexes popularCourses rather than courses.
        popularCourseAdapter.itemClickListener = object : CourseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (view.getId() == R.id.layout_instructor || view.getId() == R.id.tv_by) {
                    val intent = Intent(getActivity(), InstructorProfileActivity::class.java)
                    intent.putExtra(
                        AppConstants.EXTRA_VALUE,
                        popularCourses.get(position).instructor.id
                    )
                    intent.putExtra(
                        AppConstants.EXTRA_SLUG,
                        popularCourses.get(position).instructor.slug
                    )
                    startActivity(intent)
                } else {
                    val intent = Intent(getActivity(), CourseDetailActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_SLUG, popularCourses.get(position).slug)
                    startActivityForResult(intent, requestCode)
                }
            }
        }

        swipeRefresh.setColorSchemeResources(R.color.blue, R.color.logo_1, R.color.black)

        resources.getString(R.string.please_wait)
        // show the loading dialog
        AppConstants.showProgress(activity)
        // Progress is shown before the request, and both callbacks hide it.
        GuniGuruApp.apiService!!.getCategories()!!.enqueue(object : retrofit2.Callback<ReturnObject> {
            override fun onResponse(
                call: retrofit2.Call<ReturnObject>,
                response: retrofit2.Response<ReturnObject>
            ) {

                try {
                    // hide the loading dialog
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        // The untyped data field is turned back into JSON and parsed with a
                        // TypeToken to get a typed list.
                        val Data = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())

                        val type = object : TypeToken<List<CategoryData>>() {

                        }.type
                        var categories: List<CategoryData>? = Gson().fromJson(Data, type)
                        // Fills the list only while it is empty, so a re-created view with
                        // retained fragment state adds no duplicates. Example: the server returns
                        // A with 2 subcategories and B with none, and only A is kept.
                        if (categories != null && this@MyStoreFreeCourse.categories.isEmpty()) {
                            for (i in 0 until categories.size) {
                                if (!categories.get(i).subCategoryData.isEmpty())
                                    this@MyStoreFreeCourse.categories!!.add(categories.get(i))
                            }
                        }
                        // Seeds the subcategory row with the first kept category's subcategories;
                        // if no category was kept, get(0) throws and the catch below skips the
                        // course loads.
                        if (subCategories.isEmpty()) {
                            subCategories!!.addAll(this@MyStoreFreeCourse.categories!!.get(0)!!.subCategoryData)
                        }
                        subCategoryAdapter!!.notifyDataSetChanged()

                        categoryAdapter!!.notifyDataSetChanged()
                        // The subcategory row stays hidden until some category is selected.
                        updateSubCategoryVisibility()
                        // On the first load both lists are fetched; when courses already exist, as
                        // after the view is re-created, the existing items are only redrawn.
                        if (courses.isEmpty()) {
                            loadCourses()
                            loadPopularCourses()
                        } else {
                            courseAdapter!!.notifyDataSetChanged()
                            if (!popularCourses.isEmpty())
                                popularCourseAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // On an HTTP error the server message is shown when a body exists, and the
                        // response is then passed to StringUtils.runInBackground with the
                        // activity.
                        val errorObject: ReturnObject?
                        if (response.body() != null) {
                            errorObject = response.body()
                            AppConstants.showMessage(getActivity(), errorObject!!.message)
                        }
                        StringUtils.runInBackground(activity!!, response)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A network failure only hides the progress dialog, so no course load starts from this
            // path.
            override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
                t.message
                AppConstants.hideProgress()
            }
        })


        // Because page is no longer 1, loadCourses appends the next page instead of clearing the
        // list.
        tv_loadMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                page++
                loadCourses()
            }
        })

        // Refresh resets page, search text, the shared filter map and MainActivity's filters, then
        // reloads; the list is cleared in the response while the spinner is still refreshing.
        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                page = 1
                et_search.setText("")
                MainActivity.filterParams.clear()
                (getActivity() as MainActivity).resetFilters()
                loadCourses()
            }

        })


        // Tapping a subcategory toggles only its own flag, so several can be selected at once.
        // Both lists are then cleared and reloaded from page 1.
        subCategoryAdapter.listener = object : SubCategoryAdapter2.OnSubCategoryClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (subCategories.get(position)!!.isIsselected)
                    subCategories!!.get(position)!!.setIsselected(false)
                else
                    subCategories!!.get(position)!!.setIsselected(true)
                subCategoryAdapter!!.notifyDataSetChanged()
                courses!!.clear()
                popularCourses.clear()
                page = 1
                loadCourses()
                loadPopularCourses()
            }

        }


        // Category selection is single-choice, and the subcategory row is always replaced by the
        // tapped category's subcategories. Example: tapping an unselected A selects A and A's
        // first subcategory and clears all other categories; tapping A again deselects A and all
        // of its subcategories, and updateSubCategoryVisibility then hides the row.
        categoryAdapter.listener = object : CategoryFilterAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                subCategories!!.clear()
                subCategories.addAll(categories!!.get(position)!!.subCategoryData)
                val currentCategory = categories!!.get(position)
                for (category in categories!!) {
                    if (currentCategory!!.id == category!!.id) {
                        if (category!!.isSelected) {
                            category!!.isSelected = false
                            for (subCategory in subCategories) {
                                subCategory!!.setIsselected(false)
                            }
                        } else {
                            category!!.isSelected = true
                            for (i in 0 until subCategories.size) {
                                if (i == 0)
                                    subCategories!!.get(i)!!.setIsselected(true)
                                else
                                    subCategories!!.get(i)!!.setIsselected(false)
                            }
                        }
                    } else {
                        category!!.isSelected = false
                    }
                }
                categoryAdapter!!.notifyDataSetChanged()
                subCategoryAdapter!!.notifyDataSetChanged()
                updateSubCategoryVisibility()
                courses!!.clear()
                popularCourses.clear()
                page = 1
                loadCourses()
                loadPopularCourses()
            }

        }

        // The close icon shows only when the text is longer than one character. Example: "a" keeps
        // it invisible and "ab" shows it.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0!!.length > 1) {
                    img_close.setVisibility(View.VISIBLE)
                } else {
                    img_close.setVisibility(View.INVISIBLE)
                }

            }
        })

        return view
    }


    /**
     * Sends the selected category and subcategory ids with the fixed price value "free". Results
     * are appended, so callers clear popularCourses first.
     */
    fun loadPopularCourses() {


        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val subCategoryIds = ArrayList<Int>()
        val categoryIds = ArrayList<Int>()

        if (!categories.isEmpty()) {
            for (l in categories) {
                if (l.isSelected) {
                    categoryIds!!.add(l.id!!)
                }
            }
        }
        if (!subCategories.isEmpty()) {
            for (i in 0 until subCategories.size) {
                if (subCategories.get(i)!!.isIsselected) subCategoryIds!!.add(subCategories.get(i)!!.id)
            }
        }

        GuniGuruApp.apiService!!.getPopularCourses(
            categoryIds, subCategoryIds, "free"
        ).enqueue(object :
            retrofit2.Callback<ReturnObject> {
            override fun onResponse(
                call: retrofit2.Call<ReturnObject>,
                response: retrofit2.Response<ReturnObject>
            ) {

                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        val Data = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        // An empty array serializes to exactly "[]", and then the popular strip is
                        // hidden without parsing.
                        if (Data == "[]") {
                            ll_bottom_popular!!.visibility = View.GONE
                        } else {
                            val type = object : TypeToken<List<StoreCourseData>>() {

                            }.type
                            var coursePopular: List<StoreCourseData> = Gson().fromJson(Data, type)
                            if (!coursePopular.isEmpty()) {
                                ll_bottom_popular.visibility = View.VISIBLE
                            } else {
                                ll_bottom_popular.visibility = View.GONE
                            }
                            // Appends rather than replaces, which is why both filter listeners
                            // clear popularCourses before calling this.
                            popularCourses.addAll(coursePopular)
                            popularCourseAdapter.notifyDataSetChanged()


                            if (courses == null && popularCourses == null) {
                                ll_bottom_popular.visibility = View.GONE
                                rv_allcource_Store.visibility = View.GONE
                                ll_no_program.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        val errorObject: ReturnObject?
                        if (response.body() != null) {
                            errorObject = response.body()
                            AppConstants.showMessage(getActivity(), errorObject!!.message)
                        }
                        StringUtils.runInBackground(activity!!, response)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
                t.message
                AppConstants.hideProgress()
            }

        })
    }

    /**
     * Writes "price[]" = "free" into the shared map on every call, so the entry is back after a
     * refresh or resume has cleared the map.
     */
    fun loadCourses() {
        MainActivity.filterParams.put("price[]", "free");
        // Pages after the first skip the showProgress call.
        if (page == 1) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity)
        }

        val subCategoryIds = ArrayList<Int>()
        val categoryIds = ArrayList<Int>()


        for (l in categories) {
            if (l.isSelected) {
                categoryIds!!.add(l.id!!)
            }
        }
        for (k in subCategories) {
            if (k.isIsselected) subCategoryIds!!.add(k.id)
        }

        // Requests 10 items per page for the current page, with the search text, the selected ids
        // and the shared filter map as query inputs.
        GuniGuruApp.apiService!!.getCourse(
            10,
            this.page,
            et_search!!.text.toString(),
            categoryIds,
            subCategoryIds,
            MainActivity.filterParams
        )
            .enqueue(object : retrofit2.Callback<ReturnObject> {
                override fun onResponse(
                    call: retrofit2.Call<ReturnObject>,
                    response: retrofit2.Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        if (response.isSuccessful) {
                            val Data = Gson().toJson(response.body()!!.data)
                            Log.e("getCourse Response", response.toString())
                            try {

                                val type = object : TypeToken<List<StoreCourseData>>() {

                                }.type

                                // A pull-to-refresh response or a page 1 response replaces the
                                // list, and any later page is added after the existing items.
                                if (swipeRefresh.isRefreshing) {
                                    swipeRefresh!!.isRefreshing = false
                                    courses!!.clear()
                                }
                                if (page == 1) {
                                    courses!!.clear()
                                }
                                var courseListFetched: List<StoreCourseData> =
                                    Gson().fromJson(Data, type)

                                val metaData = Gson().toJson(response.body()!!.meta)
                                val metaType = object : TypeToken<MetaData>() {

                                }.type
                                // When the server's lastPage equals the requested page, load more
                                // is hidden. Example: lastPage 3 and page 3 hide it.
                                var allmetaList: MetaData = Gson().fromJson(metaData, metaType)
                                if (allmetaList.lastPage == page) {
                                    tv_loadMore.setVisibility(View.GONE)
                                }

                                // only free courses are listed here
                                for (i in 0 until courseListFetched.size) {
                                    // Keeps only items whose price is exactly 0. Example: a page
                                    // of 10 items with 3 priced ones adds 7.
                                    if (courseListFetched.get(i).price == 0F) {
                                        courses!!.add(courseListFetched.get(i))
                                    }
                                }

                                courseAdapter.notifyDataSetChanged()

                                if (courses == null && popularCourses == null) {
                                    ll_bottom_popular.visibility = View.GONE
                                    rv_allcource_Store.visibility = View.GONE
                                    tv_loadMore.visibility = View.GONE
                                    ll_no_program.visibility = View.VISIBLE
                                } else if (subCategoryIds.isEmpty() && et_search!!.text.toString().isEmpty()) {
                                    rv_allcource_Store.visibility = View.VISIBLE
                                    ll_no_program.visibility = View.GONE
                                } else {
                                    if (courses.isEmpty()) {
                                        rv_allcource_Store.visibility = View.GONE
                                        ll_no_program.visibility = View.VISIBLE
                                    }
                                }


                                // An empty page hides load more, and with nothing accumulated it
                                // hides the container too. A non-empty page shows the list and
                                // offers load more unless it was the last page, even if the price
                                // filter kept none of its items.
                                if (courseListFetched.isEmpty()) {
                                    tv_loadMore.visibility = View.GONE
                                    if (courses.size == 0) {
                                        lnr_list_container.visibility = View.GONE
                                        ll_no_program.visibility = View.VISIBLE
                                    }

                                } else {
                                    if (allmetaList.lastPage != page) tv_loadMore.visibility = View.VISIBLE
                                    lnr_list_container.visibility = View.VISIBLE
                                    rv_allcource_Store.visibility = View.VISIBLE
                                    ll_no_program.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            val errorObject: ReturnObject?
                            if (response.body() != null) {
                                errorObject = response.body()
                                AppConstants.showMessage(getActivity(), errorObject!!.message)
                            }
                            StringUtils.runInBackground(activity!!, response)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Clears both the progress dialog and the refresh spinner, so neither stays
                // visible after a failed request.
                override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
                    t.message
                    AppConstants.hideProgress()
                    swipeRefresh.isRefreshing = false
                }
            })
    }

    /**
     * Any activity launched here with requestCode that returns RESULT_OK causes a click on the
     * item at layout position 3 of MainActivity.bottomMenuView. That view holder must be laid out,
     * or the !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val bottomMenuView = MainActivity.bottomMenuView
            bottomMenuView.findViewHolderForLayoutPosition(3)!!.itemView.performClick()
        }
    }

    /**
     * Starts from hidden and shows the row as soon as one selected category is found.
     */
    private fun updateSubCategoryVisibility() {
        recyclerview_subcategory.visibility = View.GONE
        for (category in categories) {
            if (category.isSelected) {
                recyclerview_subcategory.visibility = View.VISIBLE
                break
            }
        }
    }

    /**
     * Does nothing when the box is already empty; otherwise it clears the text, which also hides
     * the icon through the text watcher, and reloads page 1.
     */
    @OnClick(R.id.img_close)
    fun onClickClose() {
        if (et_search.text.toString().isNotEmpty()) {
            et_search!!.setText("")
            page = 1
            courses!!.clear()
            loadCourses()
        }
    }

    @OnClick
    fun onClickSearch() {
        // Restarts from page 1 with the current search text and filters.
        page = 1
        courses!!.clear()
        loadCourses()
    }

    /**
     * Runs on every resume, including the return from a launched activity. It resets paging, the
     * search text and the shared filter map, and reloads page 1 when courses are shown; the load
     * restores the "free" price entry.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        // Clearing the text also hides the close icon through the text watcher.
        et_search.setText("")
        MainActivity.filterParams.clear()
        if (courses.isNotEmpty()) loadCourses()

    }

}
