/*
 * Shows the user's wishlisted courses in a two-column grid and lets the user remove one, open its
 * instructor's profile or open the course. wishList is the list object held in
 * AppConstants.wishListItems, and the adapter is built over it, so loadWishList refills that
 * shared list and then notifies the adapter. A removal calls the API and, on success, reloads the
 * whole list from the server instead of deleting the item locally. The empty-state view and the
 * grid switch visibility according to the size of the loaded list.
 */
package com.app.guniguru.Fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.WishlistCourseAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Activity.CourseDetailActivity
import com.app.guniguru.Activity.InstructorProfileActivity
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CourseDetailData
import com.app.guniguru.Models.StoreCourseData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

class FragmentWishList : Fragment() {
    /**
     * This holds the same list object as AppConstants.wishListItems, so the clear and addAll calls
     * below change it for every other reader too.
     */
    val wishList = AppConstants.wishListItems
    var currentActivity: FragmentActivity? = null
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: WishlistCourseAdapter
    /**
     * Passed along when the course detail screen is started.
     */
    val requestCode = 1000
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root layout params of fragment_wishlist are not resolved
        // against the container.
        val mainView = inflater.inflate(R.layout.fragment_wishlist, null)
        currentActivity = getActivity()
        ButterKnife.bind(this, mainView)
        recyclerView = mainView.findViewById<RecyclerView>(R.id.rvWishlist)
        // The adapter shares wishList with this fragment, so index positions in clicks map
        // straight into it.
        adapter = WishlistCourseAdapter(requireContext(), wishList)
        val layoutManager = GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        loadWishList()
        adapter.listener=object : WishlistCourseAdapter.WishlistItemListener {
            override fun onItemClick(view: View, position: Int) {
                val id = view!!.getId()
                // Clicks are handled in three cases by view id: delete, instructor, and anything
                // else, which opens the course.
                if (id == R.id.tv_delete) {
                    // The course id is read from wishList at click time, before the request is
                    // sent.
                    val id: Int = wishList[position].id
                    resources.getString(R.string.please_wait)
                    AppConstants.showProgress(currentActivity)
                    GuniGuruApp.apiService.removeFromwishlist(GuniGuruApp.userData.id, id).enqueue(object : Callback<ReturnObject> {
                        override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>
                        ) {
                            try {
                                AppConstants.hideProgress()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return
                            }
                            try {
                                if (response.isSuccessful) {
                                    Gson().toJson(response.body()!!.getData())
                                    Log.e("Login Response", response.toString())
                                    val courseListType: Type = object : TypeToken<CourseDetailData>() {
                                    }.type
                                    AppConstants.showMessage(
                                        currentActivity,
                                        "Item Deleted from wishlist"
                                    )
                                    // After a successful removal the full list is fetched again,
                                    // which redraws the grid and shows the empty state if that was
                                    // the last item.
                                    loadWishList()
                                } else {
                                    val statusCode = response.code()
                                    val error = response.errorBody()
                                    // 422 reports a validation error without further handling
                                    if (statusCode == 422) {
                                        AppConstants.showError(currentActivity, error!!.string())
                                    } else {
                                        // In this branch the progress dialog is hidden again, the
                                        // error body text is shown if present, and the response is
                                        // handed to StringUtils.runInBackground.
                                        AppConstants.hideProgress()
                                        if (error != null) {
                                            AppConstants.showError(currentActivity, error.string())
                                        }
                                        StringUtils.runInBackground(currentActivity, response)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // A network failure only hides the progress dialog; the item stays in the
                        // list.
                        override fun onFailure(call: Call<ReturnObject>, e: Throwable) {
                            AppConstants.hideProgress()
                        }
                    })
                } else if (view.getId() == R.id.layout_instructor || view.getId() == R.id.tv_by) {
                    val intent = Intent(getActivity(), InstructorProfileActivity::class.java)
                    // The instructor of the clicked course must be non-null, or this throws.
                    intent.putExtra(AppConstants.KEY_INSTRUCTOR_ID, wishList.get(position).instructor!!.id)
                    intent.putExtra(AppConstants.KEY_SLUG, wishList.get(position).instructor!!.slug)
                    startActivity(intent)
                } else {
                    val intent = Intent(getActivity(), CourseDetailActivity::class.java)
                    intent.putExtra(AppConstants.KEY_SLUG, wishList.get(position).slug)
                    intent.putExtra(AppConstants.KEY_TYPE, "WishList")
                    // The course detail screen receives the course slug and the type "WishList".
                    startActivityForResult(intent, requestCode)
                }
            }
        }
        return mainView
    }

    /**
     * Shows the progress dialog, fetches the wishlist for the current user, and replaces the
     * contents of wishList with the result.
     */
    fun loadWishList() {
        val wishListCall: Call<ReturnObject>
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(currentActivity)
        wishListCall =
            GuniGuruApp.apiService.getwishlist("" + GuniGuruApp.userData.id)
        wishListCall.enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>
            ) {
                try {
                    AppConstants.hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    if (response.isSuccessful) {
                        val json =
                            Gson().toJson(response.body()!!.getData())
                        Log.e("Wishlist Response", response.toString())
                        // The data is serialized back to JSON and parsed again with a TypeToken so
                        // it becomes a typed List<StoreCourseData>.
                        val userListType: Type = object : TypeToken<List<StoreCourseData>>() {
                        }.type
                        val courseData =
                            Gson().fromJson<List<StoreCourseData>>(
                                json,
                                userListType
                            )
                        // Clearing and refilling keeps the same list instance, which the adapter
                        // and AppConstants both still reference.
                        wishList.clear()
                        wishList.addAll(courseData)
                        adapter.notifyDataSetChanged()
                        // A size of 0 shows ll_no_program and hides the grid; any other size does
                        // the reverse.
                        if (courseData.size == 0) {
                            ll_no_program!!.visibility = View.VISIBLE
                            recyclerView!!.visibility = View.GONE
                        } else {
                            ll_no_program!!.visibility = View.GONE
                            recyclerView!!.visibility = View.VISIBLE
                        }
                    } else {
                        val error = response.body()
                        if (error != null) AppConstants.showMessage(
                            getActivity(),
                            error.getMessage()
                        )
                        StringUtils.runInBackground(currentActivity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, e: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_no_program)
    @JvmField
    var ll_no_program: LinearLayout? = null

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_discover)
    @JvmField
    var tv_discover: AppCompatTextView? = null

    /**
     * Opens MainActivity with the extra "explore" set to "course".
     */
    @OnClick(R.id.tv_discover)
    fun onDiscoverClick() {
        val intent = Intent(currentActivity, MainActivity::class.java)
        intent.putExtra("explore", "course")
        startActivity(intent)
    }
}
