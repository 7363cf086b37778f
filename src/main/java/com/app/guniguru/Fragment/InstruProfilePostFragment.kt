/*
 * Shows an instructor's posts in a list that grows one page at a time, using the profile stored in
 * InstructorProfileActivity.profileData. onCreateView connects PostAdapter to the posts list and
 * requests page 1 when a network is available. Each tap on "view more" increases page and calls
 * loadPosts again. Each response appends up to 10 parsed posts, and page 1 clears the list first.
 * The response's lastPage decides whether "view more" stays visible, and a failed request steps
 * page back so the same page can be requested again.
 */
package com.app.guniguru.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.PostAdapter
import com.app.guniguru.Activity.InstructorProfileActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.InstructorPostData
import com.app.guniguru.Models.MetaData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import java.lang.reflect.Type
import ui.StringUtils
import network.NetworkUtils
import ui.AppConstants

class InstruProfilePostFragment() : Fragment() {
    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    lateinit var postAdapter: PostAdapter
    /**
     * Handed to PostAdapter in onCreateView; loadPosts only clears and appends to it and then
     * calls notifyDataSetChanged, and it is never reassigned.
     */
    val posts = ArrayList<InstructorPostData>()
    lateinit var txt_view_more: AppCompatTextView
    lateinit var ll_no_program: LinearLayout
    /**
     * Pages are 1-based. Only page 1 runs showProgress(activity) before the request and clears the list
     * when a response arrives.
     */
    var page = 1

    /**
     * Requests the page currently held in page, so callers must set page first. It depends on the
     * views bound in onCreateView, and any exception thrown while building the request is
     * swallowed by the outer catch.
     */
    fun loadPosts() {
        try {
            if (page == 1){
                resources.getString(R.string.please_wait)
                AppConstants.showProgress(activity)
            }

            // When no profile data is loaded, no request is sent and the list stays as it is.
            InstructorProfileActivity.profileData?.let {
                // Asks for 10 posts per page for the instructor's user id; the callback runs
                // later, after loadPosts has returned.
                GuniGuruApp.apiService.getPosts(it.userData.id,10,page)
                    .enqueue(object : retrofit2.Callback<ReturnObject> {
                        override fun onResponse(
                            call: retrofit2.Call<ReturnObject>,
                            response: retrofit2.Response<ReturnObject>
                        ) {
                            try {
                                AppConstants.hideProgress()
                                var listType: Type
                                val gson: Gson
                                val json1: String
                                val paginationData: MetaData
                                if (response.isSuccessful) {
                                    try {
                                        if (page == 1) {
                                            posts.clear()
                                        }

                                        gson = Gson()
                                        // The data field is turned back into a JSON string so it
                                        // can be parsed again into typed objects below. Comparing
                                        // that string with the literal "[]" is how an empty page
                                        // is detected.
                                        json1 = gson.toJson((response.body() as ReturnObject).data)
                                        Log.e("Login Response", response.toString())
                                        // This check applies on any page, not only the first, and
                                        // the return skips the metadata parse, so "view more" is
                                        // hidden as well.
                                        if (json1 == "[]") {
                                            ll_no_program.visibility=View.VISIBLE
                                            recyclerView.visibility=View.GONE
                                            txt_view_more.visibility=View.GONE
                                            return
                                        }
                                        // The anonymous TypeToken subclass keeps the
                                        // List<InstructorPostData> element type at runtime, so
                                        // Gson builds InstructorPostData objects rather than
                                        // generic maps.
                                        listType =
                                            object : TypeToken<List<InstructorPostData>>() {}.type
                                        posts.addAll(
                                            Gson().fromJson<List<InstructorPostData>>(
                                                json1, listType
                                            )
                                        )
                                        listType =
                                            object : TypeToken<MetaData>() {}.type
                                        // The metadata goes through the same JSON round trip to
                                        // reach lastPage. A null body throws here or at the cast
                                        // above, and the inner catch only prints it.
                                        paginationData = Gson().fromJson<MetaData>(
                                            gson.toJson(response.body()!!.meta), listType
                                        )
                                        // With lastPage 3, "view more" is hidden once page 3 has
                                        // loaded, and shown after pages 1 and 2.
                                        if (page == paginationData.lastPage) {
                                            txt_view_more.visibility=View.GONE
                                        } else {
                                            txt_view_more.visibility=View.VISIBLE
                                        }


                                        if (posts != null) {
                                            ll_no_program.visibility=View.GONE
                                            recyclerView.visibility=View.VISIBLE
                                            postAdapter.notifyDataSetChanged()
                                        } else {
                                            txt_view_more.visibility=View.GONE
                                            ll_no_program.visibility=View.VISIBLE
                                            recyclerView.visibility=View.GONE
                                        }

                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    // On a non-success status, the raw error body text is shown,
                                    // and the response is then passed to
                                    // StringUtils.runInBackground.
                                    val errorBody = response.errorBody()

                                    if (errorBody != null) {
                                        AppConstants.showError(activity, errorBody.string())
                                    }
                                    StringUtils.runInBackground(activity, response)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Undoes the increment made by the "view more" click. For example, going
                        // from page 2 to 3 fails, page returns to 2, and the next tap requests 3
                        // again; page never drops below 1.
                        override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
                        AppConstants.hideProgress()
                        if (page > 1) {
                            page--
                        }
                    }
                    })
            }
            } catch (e: Exception) {
            }
        }
    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = layoutInflater.inflate(R.layout.fragment_instru_profile_post, container, false)
        ll_no_program = rootView.findViewById(R.id.ll_no_program);
        recyclerView = rootView.findViewById(R.id.recyclerView)
        txt_view_more = rootView.findViewById(R.id.txt_view_more);
        // The adapter is created before the first loadPosts call, because the callback needs
        // postAdapter when it calls notifyDataSetChanged.
        postAdapter = PostAdapter(requireActivity(), posts)
        recyclerView.adapter = postAdapter
        // Without a connection nothing is requested, and nothing here tries again later.
        if(NetworkUtils.isConnected(activity)){
            loadPosts()
        }
        // This runs before any callback, because enqueue returns at once, so "view more" stays
        // hidden until a response decides it.
        txt_view_more.visibility = View.GONE;
        txt_view_more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The page is increased before the request; onFailure takes it back if the request
                // fails.
                page++;
                loadPosts();
            }
        })
        return rootView
    }


}
