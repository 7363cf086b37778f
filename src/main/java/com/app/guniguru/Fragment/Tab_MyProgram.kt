/*
 * Shows the signed-in student's subscribed programs as a paged, filterable list and sends taps on
 * each row to the course, feedback, instructor or certificate screens. On resume it fetches
 * categories while none are held and keeps those with subcategories. It then calls loadPrograms,
 * which sends the selected category and subcategory ids, the search text,
 * MainActivity.filterParams and the current page. Filter, search and close actions reset page to
 * 1. Scrolling to the end and the load-more button step page forward, guarded by hasMorePages and
 * isLoading. Screens started with REQUEST_CODE trigger a reload when they return RESULT_OK.
 */
package com.app.guniguru.Fragment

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
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Activity.FeedbackActivity
import com.app.guniguru.Activity.InstructorProfileActivity
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Activity.SubsciptioonCurriculumActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.StatusRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CategoryData
import com.app.guniguru.Models.MetaData
import com.app.guniguru.Models.ProgramCourseData
import com.app.guniguru.Models.ProgressData
import com.app.guniguru.Models.SubCategoryData
import com.app.guniguru.Models.SubscriptioCourseDataMain
import com.app.guniguru.Models.SubscriptionCoursesData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import app.ui.CategoryFilterAdapter
import app.ui.ProgramCourseAdapter
import app.ui.SubCategoryAdapter2
import ui.AppConstants
import ui.StringUtils
import player.AppState
import network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Tab_MyProgram: Fragment() {
    /**
     * programAdapter is built over this list and notified after it changes; a page-1 response
     * clears it, and later pages append to it.
     */
    var programs = ArrayList<ProgramCourseData>()
    /**
     * Holds only categories that have at least one subcategory; tapping an unselected one clears
     * the selection flag on every other category.
     */
    private var categories = ArrayList<CategoryData>()
    /**
     * Subcategories of the tapped category, or of the first kept category after the category
     * fetch; emptied when a selected category is tapped again.
     */
    private var subCategories = ArrayList<SubCategoryData>()

    /**
     * Page number sent to the server, starting at 1; reset to 1 by filter, search and close
     * actions and incremented before loading the next page.
     */
    @JvmField
    var page = 1
    /**
     * Set from the response meta as page < lastPage, so with lastPage 3 it stays true after pages
     * 1 and 2 and turns false after page 3.
     */
    var hasMorePages = true
    /**
     * Keeps the scroll and load-more paths from requesting the next page twice; set before page++
     * and cleared in loadPrograms' callback.
     */
    var isLoading = false
    /**
     * Host activity captured in onCreateView and used as the context for adapters, progress
     * dialogs and intents.
     */
    @JvmField
    var activity: FragmentActivity? = null

    lateinit var programAdapter: ProgramCourseAdapter
    lateinit var categoryAdapter: CategoryFilterAdapter
    lateinit var subCategoryAdapter: SubCategoryAdapter2

    /**
     * Shared by the feedback and course screens; onActivityResult reloads programs only for this
     * code together with RESULT_OK.
     */
    private val REQUEST_CODE = 100
    /**
     * Type of the last opened program, stored by openProgramCourse and passed on as PROGRAM_TYPE.
     */
    private var selectedType:String? = null

    /** The listener that programAdapter is handed; its row relays call it through this type. */
    abstract class ProgramItemListener : ProgramCourseAdapter.ProgramCourseClickListener

    companion object {
        private const val DEFAULT_FLAG = 0
        /**
         * Hides the subcategory row first and shows it as soon as any category is selected, so
         * with no selection it stays gone.
         */
        private fun updateSubCategoryVisibility(program: Tab_MyProgram) {
            program.recyclerview_subcategory.visibility = View.GONE
            for (item in program.categories) {
                if (item.isSelected) {
                    program.recyclerview_subcategory.visibility = View.VISIBLE
                    break
                }
            }
        }

        /**
         * The shared playback speed index is reset to 3 (1.0x) before the course screen starts. The result comes
         * back to onActivityResult under REQUEST_CODE.
         */
        private fun openProgramCourse(program: Tab_MyProgram, position: Int) {
            AppState.selectedIndex = 3
            val list = program.programs
            program.selectedType = list[position].type

            val i = Intent(program.activity, SubsciptioonCurriculumActivity::class.java)
            i.putExtra(AppConstants.SLUG, list[position].slug)
            i.putExtra(AppConstants.PROGRAM_TYPE, program.selectedType)
            program.startActivityForResult(i, program.REQUEST_CODE)
        }
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they must not be read before
     * that call.
     */
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.rv_category)
    lateinit var recyclerview_category: RecyclerView
    @BindView(R.id.rv_subCategory)
    lateinit var recyclerview_subcategory: RecyclerView
    @BindView(R.id.et_search)
    lateinit var et_search: AppCompatEditText
    @BindView(R.id.img_close)
    lateinit var img_close: ImageView
    @BindView(R.id.ll_noProgramFound)
    lateinit var ll_no_program: LinearLayout
    @BindView(R.id.btn_loadmore)
    lateinit var btnLoadmore: Button
    @BindView(R.id.ll_search)
    lateinit var search_card: RelativeLayout
    @BindView(R.id.layout_filterSearch)
    lateinit var layout_filterSearch: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_program_tab, container, false)
        // Binds the @BindView fields and @OnClick methods to this view; the adapters and listeners
        // below depend on those fields.
        ButterKnife.bind(this, view)

        activity = getActivity()

        // activity!! requires the fragment to be attached when its view is created; each adapter
        // is built over one of this class's list fields.
        programAdapter = ProgramCourseAdapter(activity!!, programs)
        recyclerView.adapter = programAdapter

        categoryAdapter = CategoryFilterAdapter(activity!!, categories, 2)
        recyclerview_category.adapter = categoryAdapter

        subCategoryAdapter = SubCategoryAdapter2(activity!!, subCategories)
        recyclerview_subcategory.adapter = subCategoryAdapter

        et_search.setOnEditorActionListener(MyProgramSearchEditorActionListener(this))
        subCategoryAdapter.listener = object : SubCategoryAdapter2.OnSubCategoryClickListener{
            override fun onItemClick(view: View, position: Int) {
                // Toggles the tapped subcategory; several can be selected at once, and every
                // selected id goes into the next request.
                subCategories[position].isIsselected = subCategories[position].isIsselected != true
                subCategoryAdapter.notifyDataSetChanged()
                // Clears the list and restarts at page 1, so the filtered results replace what is
                // shown instead of extending it.
                programs.clear()
                page = 1
                loadPrograms()
            }
        }
        categoryAdapter.listener = object : CategoryFilterAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item = categories[position]
                val isSelected = item.isSelected
                // These locals point at the same lists as the fields, so the changes below act on
                // the fields.
                val categories = categories
                val subCategories = subCategories

                // Tapping the selected category clears every category selection and empties the
                // subcategories, leaving no category id in the request.
                if (isSelected) {
                    // Deselect current item if already selected
                    item.isSelected = false
                    // Deselect all categories
                    categories.forEach { catItem -> catItem.isSelected = false }
                    // Clear all subcategories
                    subCategories.clear()
                } else {
                    // Select the current item
                    item.isSelected = true
                    // Deselect all other categories
                    categories.forEach { catItem ->
                        if (catItem.id != item.id) {
                            catItem.isSelected = false
                        }
                    }
                    // Set subcategories for the selected item
                    subCategories.clear()
                    // Tapping an unselected category copies its subcategories into the shared
                    // list.
                    subCategories.addAll(item.subCategoryData)
                    // Update selection status of subcategories
                    for (i in subCategories.indices) {
                        // A category with exactly one subcategory gets it selected automatically;
                        // with 3 subcategories all 3 start unselected and only the category id is
                        // sent.
                        subCategories[i].isIsselected = subCategories.size == 1
                    }
                }

                // Notify adapters about data changes
                categoryAdapter.notifyDataSetChanged()
                subCategoryAdapter.notifyDataSetChanged()
                // Shows the subcategory row only if a category is still selected after this tap.
                updateSubCategoryVisibility(this@Tab_MyProgram)

                // Reset pagination and reload programs
                programs.clear()
                page = 1
                // Unlike the scroll and load-more paths, this reload neither checks nor sets
                // isLoading.
                loadPrograms()
            }

        }
        // Dispatches on the id of the tapped child view: feedback, instructor and certificate
        // views each have their own branch, and any other view opens the course.
        programAdapter.listener = object : ProgramItemListener() {
            override fun onItemClick(view: View, position: Int) {
                if (view.id == R.id.tv_Give_FeedBack) {
                    val intent = Intent(getActivity(), FeedbackActivity::class.java)
                    // The program id and the fixed feedback type "course" go to FeedbackActivity,
                    // which is started for a result so that a RESULT_OK return reloads the list.
                    intent.putExtra(AppConstants.ID, programs[position].id)
                    intent.putExtra(AppConstants.FEEDBACK_TYPE, "course")
                    startActivityForResult(intent, REQUEST_CODE)
                } else if (view.id == R.id.layout_instructor || view.id == R.id.tv_by) {
                    val intent = Intent(getActivity(), InstructorProfileActivity::class.java)
                    intent.putExtra(AppConstants.ID, programs[position].instructor.id)
                    intent.putExtra(AppConstants.SLUG, programs[position].instructor.slug)
                    startActivity(intent)
                } else if (view.id == R.id.tv_DownloadCertifi) {
                    // Without progress or certificate data the tap does nothing.
                    if (programs[position].progress == null)
                        return
                    if (programs[position].progress.certificateData == null)
                        return
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The certificate PDF URL is opened by whichever app handles ACTION_VIEW for
                    // it.
                    intent.data = Uri.parse(programs[position].progress.certificateData.certificatePdf)
                    startActivity(intent)
                } else  {
                    // A not-started program is first marked "in-progress" on the server through
                    // its progress id, and the course opens once that call returns.
                    if (programs[position].progress != null &&
                            programs[position].progress.status.equals("not-started", true)) {
                        val strTag = resources.getString(R.string.please_wait)
                        AppConstants.showProgress(activity)

                        val statusRequest = StatusRequest("in-progress")
                        val call = GuniGuruApp.apiService.updateStudentSubCourses(programs[position].progress.id, statusRequest)
                        call.enqueue(object : Callback<ReturnObject> {
                            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                                try {
                                    AppConstants.hideProgress()
                                    if (response.isSuccessful) {
                                        val gsonp = Gson().toJson(response.body()!!.data)
                                        Log.e("Login Response", response.toString())
                                        val typpe = object : TypeToken<ProgressData>() {}.type
                                        // On a successful status update the course screen opens
                                        // next.
                                        openProgramCourse(this@Tab_MyProgram, position)
                                    } else {
                                        // On an error response the course still opens, and the
                                        // error body is then shown; the catch below also opens it
                                        // after an exception.
                                        openProgramCourse(this@Tab_MyProgram, position)
                                        val errorBody = response.errorBody()
                                        if (errorBody != null)
                                            AppConstants.showError(getActivity(), errorBody.string())
                                        StringUtils.runInBackground(activity, response)
                                    }
                                } catch (error : Exception) {
                                    openProgramCourse(this@Tab_MyProgram, position)
                                    error.printStackTrace()
                                }
                            }

                            // On a network failure only the loader is hidden and the course is not
                            // opened.
                            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                                AppConstants.hideProgress()
                            }
                        })
                    } else if (programs[position].progress != null &&
                            programs[position].progress.status.equals("completed", true)) {
                        val strTag = resources.getString(R.string.please_wait)
                        AppConstants.showProgress(activity)

                        // A completed program sends "completed" again before it opens; in this
                        // branch an error response or an exception does not open the course.
                        val statusRequest = StatusRequest("completed")
                        val call = GuniGuruApp.apiService.updateStudentSubCourses(programs[position].progress.id, statusRequest)
                        call.enqueue(object : Callback<ReturnObject> {
                            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                                try {
                                    AppConstants.hideProgress()
                                    if (response.isSuccessful) {
                                        val gsonp = Gson().toJson(response.body()!!.data)
                                        Log.e("Login Response", response.toString())
                                        val typpe = object : TypeToken<SubscriptionCoursesData>() {}.type
                                        openProgramCourse(this@Tab_MyProgram, position)
                                    } else {
                                        val errorBody = response.errorBody()
                                        if (errorBody != null)
                                            AppConstants.showError(getActivity(), errorBody.string())
                                        StringUtils.runInBackground(activity, response)
                                    }
                                } catch (error : Exception) {
                                    error.printStackTrace()
                                }
                            }

                            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                                AppConstants.hideProgress()
                            }
                        })
                    } else {
                        // Programs without progress, or with any other status, open directly with
                        // no server call.
                        openProgramCourse(this@Tab_MyProgram, position)
                    }
                }
            }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast and the !! below require the list to use a LinearLayoutManager.
                val layoutManager = LinearLayoutManager::class.java.cast(recyclerView.layoutManager)
                val totalItemCount = layoutManager!!.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // The end counts as reached when the last visible position is the final item: with
                // 20 items, position 19 gives 19 + 1 >= 20.
                val endHasBeenReached = lastVisible + 1 >= totalItemCount

                // totalItemCount > 0 keeps an empty list from triggering a page load.
                if (totalItemCount > 0 && endHasBeenReached) {
                    //you have reached to the bottom of your recycler view
                    if (!hasMorePages || isLoading)
                        return

                    // Set before page++ so that further scroll events during the request return
                    // early.
                    isLoading = true

                    page++
                    loadPrograms()
                }
            }
        })

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon appears only from two characters up; a single character keeps it
                // invisible.
                if (s.length > 1) {
                    img_close.visibility = View.VISIBLE
                } else
                    img_close.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        return view
    }

    override fun onResume() {
        super.onResume()

        // Without network neither categories nor programs are requested, and the list already
        // shown stays as it was.
        if (!NetworkUtils.isNetworkAvailable(activity))
            return

        // Categories are fetched while the list is empty; once it holds any, a resume only reloads
        // programs.
        if (categories.size == 0) {
            val strTag = resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity)
            val call = GuniGuruApp.apiService.categories
            call.enqueue(object : Callback<ReturnObject> {
                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                    try {
                        if (response.isSuccessful) {
                            categories.clear()
                            // The data field is serialized back to JSON and parsed into category
                            // models with Gson.
                            val gsonp = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val typpe = object : TypeToken<List<CategoryData>>() {}.type
                            val optionsList = Gson().fromJson<List<CategoryData>>(gsonp, typpe)
                            if (optionsList != null) {
                                for (i in optionsList.indices) {
                                    val categoryData = optionsList[i]
                                    // Categories without subcategories are dropped, so they never
                                    // appear as filters.
                                    if (categoryData.subCategoryData.isNotEmpty()) {
                                        categories.add(categoryData)
                                    }
                                }
                            }
                            // If no category kept any subcategory, categories is empty here and
                            // no subcategories are added.
                            categories.firstOrNull()?.let { subCategories.addAll(it.subCategoryData) }
                            subCategoryAdapter.notifyDataSetChanged()
                            categoryAdapter.notifyDataSetChanged()
                            updateSubCategoryVisibility(this@Tab_MyProgram)
                            // The loader shown above stays up; loadPrograms shows it again and
                            // hides it when its own call finishes.
                            loadPrograms()
                        } else {
                            // On an error response the loader is hidden and programs are not
                            // loaded.
                            AppConstants.hideProgress()
                            val body = response.body()
                            if (body != null)
                                AppConstants.showError(getActivity(), body.message)
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (error : Exception) {
                        AppConstants.hideProgress()
                        error.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    val message = t.message
                    AppConstants.hideProgress()
                }
            })
        } else {
            // Returning to the tab restarts at page 1, and that response replaces the list.
            page = 1
            loadPrograms()
        }
    }

    fun loadPrograms() {
        val strTag = resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)

        // Ids of the selected categories and subcategories; either list may be empty and is sent
        // as it is.
        val categoryId = ArrayList<Int>()
        val sub_categoryId = ArrayList<Int>()
        if (categories.isNotEmpty()) {
            categories.forEach { item ->
                if (item.isSelected)
                    categoryId.add(item.id)
            }
        }

        if (subCategories.isNotEmpty()) {
            var i = 0
            while (i < subCategories.size) {
                val data = subCategories[i]
                if (data.isIsselected)
                    sub_categoryId.add(data.id)
                i++
            }
        }

        // Only a NullPointerException raised while the call is built or enqueued is caught here.
        try {
            val call = GuniGuruApp.apiService.getStudentSubscriptionCourses(
                GuniGuruApp.userData.student.id, page,
                et_search.text.toString(), categoryId, sub_categoryId,
                MainActivity.filterParams)

            call.enqueue(object : Callback<ReturnObject> {
                // Shows the empty placeholder even when the first page has items
                private val showEmptyOnFirstPage = false

                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                    try {
                        if (response.isSuccessful) {
                            // A page-1 response replaces the list; later pages append to it.
                            if (page == 1)
                                programs.clear()
                            val apiData = response.body()!!

                            val gsonp = Gson().toJson(apiData.data)
                            Log.e("getStudentSubscription Response", response.toString())
                            val typpe = object : TypeToken<SubscriptioCourseDataMain>() {}.type
                            val type = object : TypeToken<MetaData>() {}.type
                            val meta = Gson().toJson(apiData.meta)
                            // The meta is serialized back to JSON and parsed into MetaData so that
                            // lastPage can be read.
                            val metaData = Gson().fromJson<MetaData>(meta, type)

                            hasMorePages = page < metaData.lastPage

                            // The data is compared as serialized JSON: an empty array on page 1
                            // shows the no-program placeholder, hides the list and stops here.
                            if (page == 1 && gsonp == "[]") {
                                AppConstants.hideProgress()
                                programAdapter.notifyDataSetChanged()
                                ll_no_program.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                                return
                            }
                            if (gsonp != "[]") {
                                // Non-empty data is parsed as a list of programs and appended to
                                // the list.
                                val typpe = object : TypeToken<List<ProgramCourseData>>() {}.type
                                val programList = Gson().fromJson<List<ProgramCourseData>>(gsonp, typpe)
                                programs.addAll(programList)
                                // The list is shown whenever it has items, and the placeholder
                                // only when the list is still empty on page 1.
                                if (programs.size > 0) {
                                    ll_no_program.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                    if (page != 1) {
                                        ll_no_program.visibility = View.GONE
                                        recyclerView.visibility = View.VISIBLE
                                    } else {
                                        if (showEmptyOnFirstPage) {
                                            ll_no_program.visibility = View.VISIBLE
                                            recyclerView.visibility = View.GONE
                                        } else {
                                            ll_no_program.visibility = View.GONE
                                            recyclerView.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    if (page != 1) {
                                        ll_no_program.visibility = View.GONE
                                        recyclerView.visibility = View.VISIBLE
                                    } else {
                                        ll_no_program.visibility = View.VISIBLE
                                        recyclerView.visibility = View.GONE
                                    }
                                }
                                programAdapter.notifyDataSetChanged()
                            } else {
                                // An empty page after page 1 ends paging, overriding the value
                                // just taken from the meta.
                                hasMorePages = false
                            }
                        } else {
                            // An error response leaves the list unchanged and shows the error
                            // body.
                            val errorBody = response.errorBody()
                            if (errorBody != null)
                                AppConstants.showError(getActivity(), errorBody.string())
                            StringUtils.runInBackground(activity, response)
                        }
                        isLoading = false
                        AppConstants.hideProgress()
                    } catch (error : Exception) {
                        // The flag is also cleared after an exception, so paging isn't blocked for
                        // good, and the loader is hidden on this path too.
                        isLoading = false
                        AppConstants.hideProgress()
                        error.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    isLoading = false
                    AppConstants.hideProgress()
                }
            })
        } catch (error : NullPointerException) {
            error.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only screens started with REQUEST_CODE that report RESULT_OK cause a reload, and only
        // while the network is available.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (!NetworkUtils.isNetworkAvailable(getActivity()))
                return

            // Reloads with the current page; only a page-1 response clears the list, so on a later
            // page the response is appended.
            loadPrograms()
        }
    }

    @OnClick(R.id.img_close)
    fun onClickClose() {
        // With an empty field nothing happens; otherwise clearing the text restarts at page 1
        // without a search term.
        if (et_search.text.toString().isEmpty())
            return
        et_search.setText("")
        page = 1
        loadPrograms()
    }

    @OnClick(R.id.mainMenuRightBtn_DgridView)
    fun onClickDiscover() {
        // After a 2 ms delay this clicks the item at adapter position 3 of
        // MainActivity.bottomMenuView; the !! requires that view holder to exist.
        Handler().postDelayed({
            MainActivity.bottomMenuView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        }, 2)
    }

    @OnClick(R.id.btn_search)
    fun onClickSearch() {
        // An empty search shows a toast instead of loading; otherwise the search restarts at page
        // 1 with the field's text.
        if (et_search.text.toString().isEmpty())
            AppConstants.showToast(activity, resources.getString(R.string.pleaseEnterSearchText))
        else {
            page = 1
            loadPrograms()
        }
    }

    @OnClick(R.id.btn_loadmore)
    fun onclickloadmore() {
        // The same guard as the scroll listener: nothing happens on the last page or while a load
        // is running.
        if (!hasMorePages || isLoading)
            return
        isLoading = true
        page++
        loadPrograms()
    }
}
