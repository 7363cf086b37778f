/*
 * Lets a user pick between one and five interest areas, or skip, before moving on to MainActivity.
 * onCreate lays the adapter out as a sideways grid and, when online, loads the areas through
 * PrefSelectionCallback, which fills interestList. Each tap toggles an item's isSelected flag and
 * keeps selectedInterestIds in step with it. callapi sends those ids, and
 * CreateInterestAreaCallback moves on once the server accepts them.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.PrefSelectionAdapter
import network.NetworkUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.PrefSelectionModel
import com.pdv.guniguru.R
import base.BaseActivity
import ui.AppConstants
import ui.PreferenceHelper

class PrefSelectionActivity : BaseActivity() {
    @BindView(R.id.recyclerViewTrainers)
    lateinit var recyclerViewTrainers: RecyclerView
    @BindView(R.id.txtRemainCount)
    lateinit var txtRemainCount: AppCompatTextView

    lateinit var interestAdapter: PrefSelectionAdapter
    lateinit var hostActivity: PrefSelectionActivity
    /**
     * Shared with PrefSelectionAdapter and refilled in place by PrefSelectionCallback.
     */
    val interestList = ArrayList<PrefSelectionModel.DetailData>()
    /**
     * Ids of the ticked items in tap order, with no duplicates. callapi sends this list, not the
     * isSelected flags.
     */
    val selectedInterestIds = ArrayList<Any>()

     @OnClick(R.id.tv_skip)
    fun onClickSkip() {
         // Stores the skipped marker, so a skip can be told apart from a saved selection. It then
         // opens MainActivity with CLEAR_TOP and NEW_TASK and finishes this screen.
         PreferenceHelper.putStringPreference(AppConstants.PREF_SELECTION_KEY,AppConstants.PREF_SELECTION_SKIPPED)
         val intent= Intent(hostActivity, MainActivity::class.java)
         intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
         startActivity(intent)
         finish()
    }

    @OnClick(R.id.txt_next_prefselect)
    fun callapi(){
        // With an empty selection nothing is sent, and an error is shown instead.
        if (selectedInterestIds.size>=1){
            val params = HashMap<String, String>()
            // One indexed key per ticked id (my_interest_areas[0], [1], ...), so every id is sent.
            (0 until selectedInterestIds!!.size).forEach { i ->
                params["my_interest_areas[$i]"] = "" + selectedInterestIds[i]
            }

             // The selection is saved under the student's userId, and CreateInterestAreaCallback
             // handles the answer.
             GuniGuruApp.apiService!!.createIntrestArea(GuniGuruApp.userData!!.student.userId, params).enqueue(CreateInterestAreaCallback(this))
        }else{
                    AppConstants.showError(hostActivity, "Please Select Atleast 1 Preferences")


        }

    }


    /** The interest list's listener: the row click (PrefClickListener) calls onPrefSelected. */
    abstract class PrefSelectListener : PrefSelectionAdapter.ItemListener {
        /**
         * Forwards to onItemClick, so the one override in onCreate handles both entry points.
         */
        fun onPrefSelected(position: Int) = onItemClick(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_pref_selection)
        ButterKnife.bind(this)
        hostActivity = this
        interestAdapter = PrefSelectionAdapter(this, interestList)
        // HORIZONTAL with 3 spans gives three rows that scroll sideways.
        val mLayoutManager = GridLayoutManager(applicationContext, 3,GridLayoutManager.HORIZONTAL,false)
        recyclerViewTrainers.layoutManager = mLayoutManager
        recyclerViewTrainers.adapter = interestAdapter
        if (NetworkUtils.isNetworkAvailable(hostActivity)) {
            resources.getString(R.string.please_wait)
            // shows the loading indicator, hidden again once the call returns
            AppConstants.showProgress(hostActivity)
            // Progress is shown just before the request, and PrefSelectionCallback hides it.
            GuniGuruApp.apiService!!.getIntrestArreas().enqueue(PrefSelectionCallback(this))
        }
        interestAdapter.listener = object : PrefSelectListener() {
            override fun onItemClick(position: Int) {
                // Below five ids a tap toggles the item. With 3 ticked, ticking a fourth item
                // shows "4 Selected", and tapping a ticked item brings the count back to 3.
                if (selectedInterestIds.size < 5) {
                    if (interestList.get(position).isSelected) {
                        interestList.get(position).isSelected = false
                        if (selectedInterestIds.contains(interestList.get(position).id)) {
                            selectedInterestIds.remove(interestList.get(position).id)
                        }
                    } else {
                        interestList.get(position).isSelected = true
                        if (!selectedInterestIds.contains(interestList.get(position).id)) {
                            selectedInterestIds.add(interestList.get(position).id)
                        }
                    }

                    txtRemainCount.text = selectedInterestIds.size.toString() + " Selected"
                }else {
                    // At five, every tap shows the limit message. A deselect here does not update
                    // the count text, so the message stays until the next tap.
                    txtRemainCount.setText("You can select maximum 5 interests")
                    // at the limit only deselecting is allowed
                    if (interestList.get(position).isSelected) {

                        interestList.get(position).isSelected = false
                        if (selectedInterestIds.contains(interestList.get(position).id)) {
                            selectedInterestIds.remove(interestList.get(position).id)
                        }
                    }
                }
                // The whole grid is redrawn, so every item's tick mark follows its isSelected
                // flag.
                interestAdapter.notifyDataSetChanged()
            }
        }
    }
}
