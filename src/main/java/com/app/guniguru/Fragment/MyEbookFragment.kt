/*
 * Lists the current student's ebooks from apiService.getMyEbnook in a three-column grid, filtered
 * by the text in the search field. The search keyboard action, the search icon, the close icon and
 * swipe-to-refresh all empty the grid and then call loadEbooks. loadEbooks replaces the whole list
 * with the response and switches between the grid and the no-items panel. Tapping an item opens
 * PDFViewActivity with that ebook's file and name. The activity field is only set in onCreateView,
 * so the other methods must run after it.
 */
package com.app.guniguru.Fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnClick
import app.ui.EbookAdapter
import app.ui.WishlistCourseAdapter
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Activity.PDFViewActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.EbookData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import java.lang.reflect.Type
import ui.AppConstants
import ui.StringUtils

public class MyEbookFragment : Fragment {
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var img_close: ImageView
    lateinit var et_search: AppCompatEditText
    /**
     * This field hides Fragment's own activity property. It is set from requireActivity in
     * onCreateView and used by loadEbooks, the click handlers and onResume.
     */
    private lateinit var activity: FragmentActivity
    lateinit var exploreEbook: AppCompatTextView
    /**
     * Read from AppConstants.ebookList when the fragment is created. Every clear or addAll below
     * works on that object, and the adapter is built on it too.
     */
    val ebooks: ArrayList<EbookData> = AppConstants.ebookList
    lateinit var img_search: AppCompatImageView
    lateinit var ebookRecyclerView: RecyclerView
    lateinit var ebookAdapter: EbookAdapter
    lateinit var ll_no_program: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_myebook, null)
        activity = requireActivity()
        // Binds the @OnClick methods for the search icon, the close icon and the explore label;
        // the view fields are still found with findViewById below.
        ButterKnife.bind(this, view)
        et_search = view.findViewById(R.id.et_search)
        exploreEbook = view.findViewById(R.id.tv_exploreEbook)
        img_close = view.findViewById(R.id.img_close)
        img_search = view.findViewById(R.id.img_search)
        ll_no_program = view.findViewById(R.id.ll_no_program)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)

        ebookRecyclerView = view.findViewById(R.id.rvmyebook)
        ebookAdapter = EbookAdapter(requireContext(), ebooks)

        // Three columns in vertical order, so items 0 to 2 fill the first row.
        val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        ebookRecyclerView.layoutManager = layoutManager
        ebookRecyclerView.adapter = ebookAdapter

        exploreEbook.visibility = View.VISIBLE

        // The first load uses whatever text the search field holds right after inflation.
        loadEbooks()

        // Only a non-empty query reloads the list, but the search action is consumed (true) in
        // both cases; other IME actions fall through with false.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (et_search.text.toString().isNotEmpty()) {
                    ebooks.clear()
                    ebookAdapter.notifyDataSetChanged()
                    loadEbooks()
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // pos indexes ebooks directly, so it must match the list the adapter is showing.
        ebookAdapter.itemClickListener = object : WishlistCourseAdapter.WishlistItemListener {
            override fun onItemClick(view: View, pos: Int) {
                val intent = Intent(activity, PDFViewActivity::class.java)
                intent.putExtra(AppConstants.EXTRA_FILE, ebooks[pos].file)
                intent.putExtra("name", ebooks[pos].name)
                intent.putExtra(AppConstants.EXTRA_FROM_MY_EBOOK, true)
                startActivityForResult(intent, 200)
            }
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The close icon appears only at two or more characters: length 1 gives INVISIBLE,
                // and length 2 gives VISIBLE.
                img_close.visibility = if (sequence!!.length > 1) View.VISIBLE else View.INVISIBLE
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        swipeRefresh.setOnRefreshListener {
            resetAndLoad()
        }

        return view
    }

    @OnClick(R.id.img_search)
    fun onClickSearchtext() {
        if (et_search.text.toString().isNotEmpty()) {
            ebooks.clear()
            ebookAdapter.notifyDataSetChanged()
            loadEbooks()
        }
    }

    /**
     * Turns off the swipe spinner right away, so while the request runs, only the showProgress
     * indicator shows loading.
     */
    private fun resetAndLoad() {
        ebooks.clear()
        ebookAdapter.notifyDataSetChanged()
        swipeRefresh.isRefreshing = false
        loadEbooks()
    }

    /**
     * Both constructors do nothing. The no-argument one is the one the framework needs to recreate
     * the fragment, and the Int argument is ignored.
     */
    constructor(){}

    constructor(i: Int){}

    /**
     * Sends the student id as a string along with the current search text. Because the result
     * replaces the whole list, the clears done by callers only empty the grid while the request
     * runs.
     */
    fun loadEbooks() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService.getMyEbnook("${GuniGuruApp.userData.student.id}",et_search.text.toString())
            .enqueue(object : retrofit2.Callback<ReturnObject> {
                override fun onResponse(call: retrofit2.Call<ReturnObject>, response: retrofit2.Response<ReturnObject>) {
                    try {
                        AppConstants.hideProgress()
                        if (response.isSuccessful) {
                            try {
                                // A null body throws here. The catch below then shows the no-items
                                // panel only when the list is already empty.
                                val json = Gson().toJson(response.body()!!.data)
                                Log.e("Wishlist Response", response.toString())
                                val listType: Type = object : TypeToken<List<EbookData>>() {}.type
                                val response: List<EbookData> = Gson().fromJson(json, listType)
                                ebooks.clear()
                                ebooks.addAll(response)
                                ebookAdapter.notifyDataSetChanged()
                                if (ebooks.isEmpty()) {
                                    ebookRecyclerView.visibility = View.GONE
                                    ll_no_program.visibility = View.VISIBLE
                                } else {
                                    ll_no_program.visibility = View.GONE
                                    ebookRecyclerView.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (ebooks.isEmpty()) {
                                    ebookRecyclerView.visibility = View.GONE
                                    ll_no_program.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            if (response.body() != null) {
                                AppConstants.showMessage(getActivity(), response.body()!!.message)
                            }
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On a network failure the items already shown stay in place; only an empty list
                // switches to the no-items panel.
                override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                    if (ebooks.isEmpty()) {
                        ebookRecyclerView.visibility = View.GONE
                        ll_no_program.visibility = View.VISIBLE
                    }
                }
            })
    }

    @OnClick(R.id.img_close)
    fun onClickClose() {
        // Does nothing when the field is already empty. Otherwise, setting empty text hides the
        // close icon through the text watcher and reloads without a filter.
        if (et_search.text.toString().isNotEmpty()) {
            et_search.setText("")
            ebooks.clear()
            ebookAdapter.notifyDataSetChanged()
            loadEbooks()
        }
    }

    @OnClick(R.id.tv_exploreEbook)
    fun onClickExploreEbook() {
        // Switches to EbookFragment only when the host is MainActivity; any other host ignores the
        // tap.
        if (activity is MainActivity) {
            (activity as MainActivity).replaceFragment(EbookFragment(), "Ebooks")
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is set again on every resume, so it is restored after returning from
        // PDFViewActivity or another fragment.
        if (activity is MainActivity) {
            (activity as MainActivity).setToolbarTitle("My Ebook")
        }
    }
}
