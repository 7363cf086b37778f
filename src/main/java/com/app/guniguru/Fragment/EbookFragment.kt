/*
 * Shows a three-column grid of ebooks that the server filters by selected categories, selected
 * subcategories and the search text, fetched one page at a time. onCreateView wires the adapters
 * and listeners and requests the categories, and loadEbooks sends the current page with those
 * filters. Every filter change, search, close or refresh sets page to 1 first, while scrolling to
 * the end increments it. The ebook and category lists are the same objects as
 * AppConstants.ebookList and AppConstants.categoryList, so clearing or filling them here changes
 * those lists too. queryVersion lets loadEbooks drop responses to a query that a newer page-1
 * request has replaced.
 */
package com.app.guniguru.Fragment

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

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.app.guniguru.Activity.EbookDetailActivity
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CategoryData
import com.app.guniguru.Models.EbookData
import com.app.guniguru.Models.SubCategoryData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R

import app.ui.CategoryFilterAdapter
import app.ui.EbookAdapter
import app.ui.SubCategoryAdapter2
import app.ui.WishlistCourseAdapter
import ui.AppConstants
import ui.StringUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.lang.reflect.Type

class EbookFragment : Fragment() {
    var hostActivity: FragmentActivity? = null
    lateinit var ebookRecycler: RecyclerView
    lateinit var ebookAdapter: EbookAdapter
    /**
     * The adapter is built over this same list, so each clear or addAll must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    val ebooks: ArrayList<EbookData> = AppConstants.ebookList
    val requestCode = 1000
    val categories: ArrayList<CategoryData> = AppConstants.categoryList
    /**
     * Holds the subcategories of every selected category and is rebuilt after each category tap.
     * Their own selection flags decide which ids are sent.
     */
    val subCategoryData: ArrayList<SubCategoryData> = ArrayList()
    lateinit var categoryAdapter: CategoryFilterAdapter
    lateinit var subCategoryAdapter: SubCategoryAdapter2
    @BindView(R.id.recyclerview_subcategory)
    lateinit var recyclerview_subcategory: RecyclerView
    @BindView(R.id.ll_no_program)
    lateinit var ll_no_program: LinearLayout
    @BindView(R.id.et_search)
    lateinit var et_search: AppCompatEditText
    @BindView(R.id.swipeRefresh)
    lateinit var swipeRefresh: SwipeRefreshLayout
    @BindView(R.id.explore_now_ebook)
    lateinit var exploreEbook: AppCompatTextView
    @BindView(R.id.recyclerview_category)
    lateinit var recyclerview_category: RecyclerView
    @BindView(R.id.layout_search)
    lateinit var layout_search: LinearLayout
    /**
     * Pages are counted from 1, and page 1 means a fresh query that replaces the list instead of
     * appending.
     */
    var page = 1

    @BindView(R.id.img_search)
    lateinit var img_search: AppCompatImageView

    @BindView(R.id.img_close)
    lateinit var img_close: ImageView
    val metrics = DisplayMetrics()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(R.layout.fragment_myebook, null)
        hostActivity = getActivity()
        ButterKnife.bind(this, root)
        // The display height in pixels is read into metrics and then used as the refresh layout's
        // height.
        getActivity()!!.windowManager.defaultDisplay.getMetrics(metrics)
        swipeRefresh.layoutParams.height=metrics.heightPixels
        ebookRecycler = root.findViewById(R.id.rvmyebook)
        ebookAdapter = EbookAdapter(requireContext(), ebooks)
        // Three columns per row. The scroll listener below relies on GridLayoutManager being a
        // LinearLayoutManager.
        val mLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)

        ebookRecycler.layoutManager = mLayoutManager
        ebookRecycler.adapter = ebookAdapter
        exploreEbook.visibility=View.GONE

        categoryAdapter = CategoryFilterAdapter(
            hostActivity,
            categories,5
        )
        recyclerview_category.adapter = categoryAdapter

        subCategoryAdapter = SubCategoryAdapter2(hostActivity, subCategoryData)
        recyclerview_subcategory.adapter = subCategoryAdapter
        // This first load runs before the categories arrive, so it sends no category or
        // subcategory ids. callCategoryEbooks later clears the list and loads page 1 again.
        loadEbooks()
        swipeRefresh.setColorSchemeResources(R.color.blue, R.color.logo_1, R.color.black)
        // Pull-to-refresh drops the search text and returns to page 1. The spinner stops when the
        // ebook request finishes.
        swipeRefresh.setOnRefreshListener {
            et_search.setText("")
            page = 1
            loadEbooks()
        }
        // An empty field is ignored on the search action, but the action is still consumed by
        // returning true.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(et_search.text.toString().isNotEmpty()){
                        page = 1
                        ebooks.clear()
                        ebookAdapter.notifyDataSetChanged()
                        loadEbooks()
                    }
                    return true
                }
                return false
            }
        })
        // The position indexes ebooks, the same list the adapter shows, and its slug is passed to
        // the detail screen.
        ebookAdapter.itemClickListener = object : WishlistCourseAdapter.WishlistItemListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(getActivity(), EbookDetailActivity::class.java)
                intent.putExtra(AppConstants.slugKey, ebooks.get(position).slug)
                startActivityForResult(intent, requestCode)
            }
        }

        // Only the flag on the tapped subcategory changes. loadEbooks then collects every flagged
        // one in subCategoryData.
        subCategoryAdapter.listener = SubCategoryAdapter2.OnSubCategoryClickListener { _, position ->
            // The tapped subcategory is toggled; several can be selected at once.
            subCategoryData[position].setIsselected(!subCategoryData[position].isIsselected)
            subCategoryAdapter.notifyDataSetChanged()
            page=1
            loadEbooks()
        }

        categoryAdapter.listener = object : CategoryFilterAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                    // After toggling, subCategoryData is rebuilt from all selected categories in
                    // list order. With A selected (a1, a2) and B tapped on (b1), it becomes a1,
                    // a2, b1. The same subcategory objects are re-added, so their own selection
                    // flags survive a category being turned off and back on.
                    categories[position].isSelected=!categories[position].isSelected
                    var categoryDataNew:CategoryData=categories[position]
                    updateSubCategoryVisibility()
                    categories[position]=categoryDataNew
                    subCategoryData.clear()
                    for (i in 0 until categories.size){
                        if(categories.get(i).isSelected){
                            subCategoryData.addAll(categories.get(i).subCategoryData)
                        }
                    }
                    categoryAdapter.notifyDataSetChanged()
                    subCategoryAdapter.notifyDataSetChanged()
                    page=1
                    loadEbooks()

            }
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The close icon appears only from two characters up, so a single typed character
                // leaves it invisible.
                if(s!!.length>1){
                    img_close.visibility=View.VISIBLE
                }else{
                    img_close.visibility=View.INVISIBLE
                }

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        ebookRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because the recycler was given a GridLayoutManager, which extends
                // LinearLayoutManager.
                val layoutManager =
                    recyclerView.getLayoutManager() as LinearLayoutManager
                // This is the adapter's total item count, not the number on screen. With 30 items
                // and last visible index 29, lastInScreen is 30, so the next page is requested.
                val visibleItemCount: Int = layoutManager.getItemCount()
                val lastInScreen: Int = layoutManager.findLastVisibleItemPosition() + 1
                val onLastItem = lastInScreen >= visibleItemCount
                // load the next page once the last item is on screen
                if (visibleItemCount > 0 && onLastItem && !loading) {
                    // Set before the request, so further scroll events while it is in flight do
                    // not add more pages.
                    loading = true
                        page++
                        loadEbooks()

                }
            }
        })
        resources.getString(R.string.please_wait)
        // The progress indicator is shown before the categories request. loadEbooks only shows it
        // when it is not already showing.
        AppConstants.showProgress(hostActivity)
        callCategoryEbooks()
                return root

    }

    /**
     * Requests the category list, keeps only categories that have at least one subcategory, and
     * then starts a fresh ebook load with them. The subcategory row stays hidden unless a kept
     * category arrives already selected.
     */
    private fun callCategoryEbooks() {
        val apiService = GuniGuruApp.apiService
        val apiCall: Call<ReturnObject?> = apiService.categories
        apiCall.enqueue(object : Callback<ReturnObject?> {
            override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                try {
                    // The indicator is hidden before parsing, so the loadEbooks call below shows
                    // it again for the ebook request.
                    AppConstants.hideProgress()
                    val isResponseSuccess = response.isSuccessful
                    val returnObject = response.body()
                    try {
                        if (isResponseSuccess) {
                            val data = Gson().toJson(returnObject!!.data)

                            Log.e("Login Response", response.toString())
                            val dataType: Type = object : TypeToken<MutableList<CategoryData?>?>() {}.type
                            val categoryDatas: MutableList<CategoryData>? = Gson().fromJson(
                                data,
                                dataType
                            )
                            // When parsing yields null, categories keeps whatever it held before
                            // and is not cleared.
                            if (categoryDatas != null) {
                                categories.clear()
                                for (i in 0 until categoryDatas.size){
                                    if(categoryDatas.get(i).subCategoryData.isNotEmpty()){
                                        categories.add(categoryDatas.get(i))
                                    }
                                }
                            }
                            if (categories.isNotEmpty()) {
                                // subCategoryData is filled with the first kept category's
                                // subcategories without being cleared first.
                                subCategoryData.addAll(categories.get(0).subCategoryData)
                            }
                            subCategoryAdapter.notifyDataSetChanged()
                            categoryAdapter.notifyDataSetChanged()
                            updateSubCategoryVisibility()
                            ebooks.clear()
                            page=1
                            loadEbooks()
                        } else {

                            if (returnObject != null) {
                                AppConstants.showMessage(getActivity(), returnObject!!.message)
                            }

                            StringUtils.runInBackground(hostActivity, response)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                t.message
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * True while a scroll-triggered page request is in flight. Every response or failure of the
     * current query resets it.
     */
    var loading: Boolean = false
    /**
     * Raised on each page-1 request. Each callback compares it with the value it captured. If "a"
     * is sent as version 3 and then "ab" as version 4, a late reply for "a" sees 3 != 4 and is
     * dropped.
     */
    private var queryVersion = 0
    /**
     * Gathers the ids of the selected categories and subcategories, sends them with the page and
     * search text, and on a current reply either replaces the list (page 1) or appends to it.
     */
    fun loadEbooks() {

        if (!AppConstants.isProgressShowing()) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)
        }

        // When nothing is selected, both lists go out empty.
        var categoryIds:ArrayList<Int> = ArrayList()
        var subCategoryIds:ArrayList<Int> = ArrayList()
        if(categories.isNotEmpty()){
            for ( category in categories){
                if(category.isSelected){
                    categoryIds.add(category.id)
                }
            }
        }
        if(subCategoryData.isNotEmpty()){
            for (i in 0 until subCategoryData.size){
                if(subCategoryData.get(i).isIsselected){
                    subCategoryIds.add(subCategoryData.get(i).id)
                }
            }

        }

        val apiService = GuniGuruApp.apiService
        // The page, search text and both id lists all go into one request. The page-1 check in the
        // response reads the page that was sent, as a later request may have changed page meanwhile.
        if (page == 1) queryVersion++
        val sentVersion = queryVersion
        val sentPage = page
        val apiCall: Call<ReturnObject?> = apiService.getEbnook(page, et_search.text.toString(),categoryIds,subCategoryIds)
        apiCall.enqueue(object : Callback<ReturnObject?> {
            override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                // A stale reply returns before touching loading, the list or the progress
                // indicator, leaving those to the current query's reply.
                if (sentVersion != queryVersion) return
                loading = false
                try {
                    AppConstants.hideProgress()
                    val isResponseSuccess = response.isSuccessful
                    val returnObject = response.body()
                    try {
                        if (isResponseSuccess) {
                            // The saved page decides replace or append. With sentPage 1 the list
                            // is cleared first; with 2 or more the results are appended.
                            if (sentPage == 1) {
                                ebooks.clear()
                            }
                            if (swipeRefresh.isRefreshing) {
                                swipeRefresh.isRefreshing = false
                            }
                            // A null body makes the !! throw; the catch prints it after loading
                            // and the progress indicator have already been reset.
                            val data = Gson().toJson(returnObject!!.data)

                            Log.e("Wishlist Response", response.toString())
                            val dataType: Type = EbookDataTypeToken().type
                            val ebookDatas: MutableList<EbookData>? = Gson().fromJson(
                                    data,
                                    dataType
                            )
                            // A data field that parses to null throws here, leaving the list as it
                            // was after any page-1 clear.
                            ebooks.addAll(ebookDatas!!)
                            ebookAdapter.notifyDataSetChanged()
                            // An empty result after a page-1 clear swaps the grid for the
                            // no-program layout.
                            if (ebooks.isEmpty()) {
                                ebookRecycler.visibility = View.GONE
                                ll_no_program!!.visibility = View.VISIBLE
                            } else {
                                ll_no_program!!.visibility = View.GONE
                                ebookRecycler.visibility = View.VISIBLE
                            }
                        } else {
                            swipeRefresh.isRefreshing = false
                            // The page is stepped back so that the next scroll asks for the same
                            // page again. If page 3 fails, page returns to 2, and the next scroll
                            // sends 3.
                            if (sentPage > 1) page = sentPage - 1

                            if (returnObject != null) {
                                AppConstants.showMessage(getActivity(), returnObject!!.message)
                            }

                            StringUtils.runInBackground(hostActivity, response)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                if (sentVersion != queryVersion) return
                loading = false
                // Same rollback as for an error response, so a failed page is retried on the next
                // scroll.
                if (sentPage > 1) page = sentPage - 1
                swipeRefresh.isRefreshing = false
                AppConstants.hideProgress()
            }
        })
    }
    /**
     * The subcategory row is shown only while at least one category is selected and hidden
     * otherwise.
     */
    fun updateSubCategoryVisibility() {
        recyclerview_subcategory.visibility = View.GONE
        for (categoryItem in categories) {
            if (categoryItem.isSelected) {
                recyclerview_subcategory.visibility = View.VISIBLE
                break // No need to continue checking once one item is selected
            }
        }
    }

    /**
     * Clears the search and reloads page 1 only when there was text, so tapping close on an empty
     * field sends nothing.
     */
    @OnClick(R.id.img_close)
    fun onClickClose(){
        if(et_search.text.toString().isNotEmpty()){
            et_search.setText("")
            page = 1
            ebooks.clear()
            ebookAdapter.notifyDataSetChanged()
            loadEbooks()
        }
    }
    /**
     * Unlike the search action and the search layout tap, this reloads even when the search text
     * is empty.
     */
    @OnClick(R.id.img_search)
    fun onClickSearch(){
        page = 1
        ebooks.clear()
        ebookAdapter.notifyDataSetChanged()
        loadEbooks()
    }

    @OnClick(R.id.layout_search)
    fun onClickSearchtext(){
        if(et_search.text.toString().isNotEmpty()){
            page = 1
            ebooks.clear()
            ebookAdapter.notifyDataSetChanged()
            loadEbooks()
        }
    }

    /**
     * The title is set only when the host is a MainActivity; otherwise nothing changes.
     */
    override fun onResume() {
        super.onResume()
        val activity = hostActivity
        if (activity is MainActivity) {
            activity.setToolbarTitle("Ebooks")
        }
    }




}
