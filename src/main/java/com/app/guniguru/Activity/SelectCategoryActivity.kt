/*
 * Lets the user pick sub-categories and trainers before moving on to MainActivity. onCreate
 * attaches three RecyclerViews to adapters built on the activity's lists. It then starts two
 * network calls whose callbacks fill the instructor and category lists, and installs click
 * listeners that flip isSelected flags and keep the selected lists in step. A category click
 * replaces the sub-category list with that category's children and re-marks any already picked,
 * matching by id. onClickNext needs both selections to be non-empty, sends them as one map, and on
 * success stores a preference flag and opens MainActivity; skip stores the same flag without
 * sending anything.
 */
package com.app.guniguru.Activity

import app.ui.SubCategoryAdapter
import app.ui.TrainerAdapter
import app.ui.YouLikeAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CategoryData
import com.app.guniguru.Models.InstructorData
import com.app.guniguru.Models.SubCategoryData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import java.lang.reflect.Type
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
import network.NetworkUtils

class SelectCategoryActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.recyclerViewLike)
    var recyclerViewLike: RecyclerView? = null

    @JvmField
    @BindView(R.id.recyclerViewTrainers)
    var recyclerViewTrainers: RecyclerView? = null

    @JvmField
    @BindView(R.id.recyclerViewProduct)
    var recyclerViewProduct: RecyclerView? = null

    @JvmField
    @BindView(R.id.tvInProductivity)
    var tv_inProductivity: AppCompatTextView? = null
    @JvmField
    var activity: SelectCategoryActivity? = null
    @JvmField
    var categoryAdapter: YouLikeAdapter? = null
    @JvmField
    var subCategoryAdapter: SubCategoryAdapter? = null
    @JvmField
    var instructorAdapter: TrainerAdapter? = null
    /**
     * Passed to TrainerAdapter at construction; the network callback and the trainer toggle change
     * this list in place and then notify the adapter, so it must keep being the same list object.
     */
    @JvmField
    val instructors = ArrayList<InstructorData>()
    /**
     * Holds the same InstructorData objects as instructors; the trainer toggle adds and removes
     * them, and removal uses remove(), which relies on equals.
     */
    @JvmField
    val selectedInstructors = ArrayList<InstructorData>()
    @JvmField
    val categories = ArrayList<CategoryData>()
    @JvmField
    val subCategories = ArrayList<SubCategoryData>()
    /**
     * Keeps picks across category switches even after subCategories is cleared; it is searched by
     * id, both when re-marking rows and when removing a pick.
     */
    @JvmField
    val selectedSubCategories = ArrayList<SubCategoryData>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots of this window and hides its content in the recent-apps
        // view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_select_category)
        ButterKnife.bind(this)
        activity = this@SelectCategoryActivity
        categoryAdapter = YouLikeAdapter(this@SelectCategoryActivity, categories)
        recyclerViewLike!!.adapter = categoryAdapter
        // The cast only changes the static element type; the adapter receives this same list
        // object, so the later clear and addAll calls reach it.
        subCategoryAdapter = SubCategoryAdapter(this@SelectCategoryActivity, subCategories as ArrayList<SubCategoryData?>)
        recyclerViewProduct!!.adapter = subCategoryAdapter
        instructorAdapter = TrainerAdapter(this@SelectCategoryActivity, instructors)
        recyclerViewTrainers!!.adapter = instructorAdapter
        // Without a network connection no request is made, the lists stay empty and nothing is
        // shown to the user.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            GuniGuruApp.apiService!!.instructors
                .enqueue(object : Callback<ReturnObject?> {
                    public override fun onResponse(
                        call: Call<ReturnObject?>,
                        response: Response<ReturnObject?>
                    ) {
                        // Both callbacks hide the one shared progress indicator, so whichever
                        // response arrives first hides it.
                        AppConstants.hideProgress()
                        try {
                            if (response.isSuccessful) {
                                Log.e("Response", "body$response")
                                // The untyped data field is written back to JSON and read again
                                // through a TypeToken to get a typed list; a null body throws here
                                // and is caught and printed below.
                                val json: String = Gson().toJson(response.body()!!.data)
                                Log.e("Login Response", response.toString())
                                val groupListType: Type =
                                    object : TypeToken<List<InstructorData?>?>() {}.type
                                val list: List<InstructorData> =
                                    Gson().fromJson<List<InstructorData>>(json, groupListType)
                                // Appends without clearing, unlike the category response, which
                                // clears first.
                                instructors.addAll(list)
                                instructorAdapter!!.notifyDataSetChanged()
                            } else {
                                if (response.errorBody() != null) {
                                    AppConstants.showError(
                                        activity,
                                        response.errorBody()!!.string()
                                    )
                                }
                                StringUtils.runInBackground(activity, response)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    public override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                        AppConstants.hideProgress()
                        AppConstants.showMessage(activity, t.message ?: t.toString())
                    }
                })
            resources.getString(R.string.please_wait)
            // enqueue returns at once, so the progress indicator appears while both requests are
            // still pending; their callbacks run later.
            AppConstants.showProgress(activity)
            GuniGuruApp.apiService!!.categories
                .enqueue(object : Callback<ReturnObject?> {
                    public override fun onResponse(
                        call: Call<ReturnObject?>,
                        response: Response<ReturnObject?>
                    ) {
                        try {
                            AppConstants.hideProgress()
                            if (response.isSuccessful) {
                                // Clearing first means a repeated response replaces the categories
                                // instead of duplicating them.
                                categories.clear()
                                val json: String = Gson().toJson(response.body()!!.data)
                                Log.e("Login Response", response.toString())
                                val groupListType: Type =
                                    object : TypeToken<List<CategoryData?>?>() {}.type
                                val list: List<CategoryData> =
                                    Gson().fromJson<List<CategoryData>>(json, groupListType)
                                categories.addAll(list)
                                categoryAdapter!!.notifyDataSetChanged()
                            } else {
                                if (response.body() != null) {
                                    AppConstants.showMessage(this@SelectCategoryActivity, response.body()!!.message)
                                }
                                StringUtils.runInBackground(activity, response)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    public override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                        AppConstants.hideProgress()
                        AppConstants.showMessage(activity, t.message ?: t.toString())
                    }
                })
        }
        // Each click toggles one trainer: clicking row 2 twice first adds instructors[2] to
        // selectedInstructors and then removes it again, and the whole list is redrawn each time.
        instructorAdapter!!.selectListener = object : TrainerSelectListener(this) {
            override fun onSelect(position: Int) {
                if (instructors[position].isSelected) {
                    instructors[position].isSelected = false
                    selectedInstructors.remove(instructors[position])
                }
                else {
                    instructors[position].isSelected = true
                    selectedInstructors.add(instructors[position])
                }
                instructorAdapter!!.notifyDataSetChanged()
            }
        }
        categoryAdapter!!.listener = object : CategorySelectHandler() {
            override fun onItemClick(position: Int) {
                // Cleared so that the children of the previously clicked category do not stay in
                // the list.
                subCategories.clear()
                // The height is set only the first time the list is shown, since nothing here
                // hides it again. For example, a value of 1800 from screenHeight gives a height of 600.
                if (recyclerViewProduct!!.visibility == View.GONE) {
                    tv_inProductivity!!.setVisibility(View.VISIBLE)
                    recyclerViewProduct!!.setVisibility(View.VISIBLE)
                    recyclerViewProduct!!.layoutParams.height = AppConstants.screenHeight(this@SelectCategoryActivity) / 3
                }
                subCategories.addAll(categories[position].subCategoryData)
                // Marks as selected every child whose id is already picked, so earlier picks show
                // again when the user returns to a category. For example, picks with ids {4, 7}
                // and children with ids {3, 4} mark only child 4. Flags are only set here, never
                // cleared.
                if (!selectedSubCategories.isEmpty()) for (i in selectedSubCategories.indices) {
                    for (j in subCategories.indices) {
                        if (selectedSubCategories[i].id == subCategories[j].id) {
                            subCategories[j].isselected = true
                        }
                    }
                }
                subCategoryAdapter!!.notifyDataSetChanged()
                // Single choice: every category whose id equals the clicked one's is marked
                // selected and all others are unmarked.
                for (i in categories.indices) {
                    if (categories[i].id == categories[position].id) {
                        categories[i].isSelected = true
                    } else {
                        categories[i].isSelected = false
                    }
                }
                categoryAdapter!!.notifyDataSetChanged()
            }
        }
        subCategoryAdapter!!.listener = object : SubCategoryItemListener(this) {
            override fun onSubCategoryItemClick(position: Int) {
                // Deselecting removes the first pick with the same id; the break stops the loop
                // right after removeAt shifts the later indices. For example, picks [5, 8] and a
                // click on id 5 leave [8].
                if (subCategories[position].isselected) {
                    subCategories[position].isselected = false
                    for (i in selectedSubCategories.indices) {
                        if (subCategories[position].id == selectedSubCategories[i].id) {
                            selectedSubCategories.removeAt(i)
                            break
                        }
                    }
                } else {
                    // The isselected flag guards this add, so a row that is already marked is
                    // removed rather than added a second time.
                    selectedSubCategories.add(subCategories[position])
                    subCategories[position].isselected = true
                }
                subCategoryAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * The trainer list's listener: the row click (InstructorClickListener) toggles the pick in
     * activity's lists.
     */
    abstract class TrainerSelectListener(@JvmField val activity: SelectCategoryActivity) :
        TrainerAdapter.TrainerSelectListener {
        /**
         * Called with the clicked row's adapter position; the onCreate implementation indexes
         * instructors with it, so the position must lie within that list.
         */
        abstract fun onSelect(position: Int)
    }

    /**
     * The sub-category list's listener: the row click (SubCategoryClickListener) toggles the pick
     * in outerActivity's lists.
     */
    abstract class SubCategoryItemListener(@JvmField val outerActivity: SelectCategoryActivity) :
        SubCategoryAdapter.SubCategoryListener {
        abstract fun onSubCategoryItemClick(position: Int)
    }

    /** The category list's listener: the row click (SelectCategoryClickListener) calls it. */
    abstract class CategorySelectHandler : YouLikeAdapter.ItemListener {
        abstract fun onItemClick(position: Int)

        /**
         * Forwards the position unchanged to onItemClick.
         */
        fun onCategorySelected(position: Int) = onItemClick(position)
    }

    @OnClick(R.id.tvSkip)
    fun onClickSkip() {
        // Skipping stores the same preference value as a successful Next, but sends no selections.
        PreferenceHelper.putStringPreference(AppConstants.PREF_KEY, AppConstants.PREF_VALUE)
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TOP with NEW_TASK, together with finish(), keeps this screen from remaining on the
        // back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    @OnClick(R.id.tvNext)
    fun onClickNext() {
        // Zero is only a starting value; each path that reaches the message at the end sets one of
        // the two strings, and the request path returns before it.
        var message = 0
        if (selectedSubCategories.isEmpty()) {
            message = R.string.pleaseSelectWhatYou
        } else if (selectedInstructors.isEmpty()) {
            message = R.string.pleaseSelectTrainersYouLikes
        } else {
            // Sub-category ids and instructor ids go into one map with keys of the form
            // preference[id] and the id as the value. For example, sub-category 3 and instructor 9
            // give {preference[3]=3, preference[9]=9}.
            val preferences = HashMap<String, String>()
            for (data in selectedSubCategories) {
                preferences["preference[" + data.id + "]"] = "" + data.id
            }
            for (data in selectedInstructors) {
                preferences["preference[" + data.id + "]"] = "" + data.id
            }
            for (i in selectedInstructors.indices) {
            }
            // Requires GuniGuruApp.userData to be set already; the !! throws if it is null.
            GuniGuruApp.apiService!!.createStudentsPreference(
                GuniGuruApp.userData!!.student.id,
                preferences
            )
                .enqueue(object : Callback<ReturnObject?> {
                    public override fun onResponse(
                        call: Call<ReturnObject?>,
                        response: Response<ReturnObject?>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                PreferenceHelper.putStringPreference(
                                    AppConstants.PREF_KEY,
                                    AppConstants.PREF_VALUE
                                )
                                val intent = Intent(activity, MainActivity::class.java)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                finish()
                            } else {
                                StringUtils.runInBackground(activity, response)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    // On failure the screen stays open with its selections, so Next can be pressed
                    // again.
                    public override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                        AppConstants.showMessage(activity, t.message ?: t.toString())
                    }
                })
            // Returns so that the validation message below is shown only when a selection is
            // missing.
            return
        }
        AppConstants.showMessage(activity, resources.getString(message))
    }
}
