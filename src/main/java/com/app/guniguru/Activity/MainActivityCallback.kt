package com.app.guniguru.Activity

import app.ui.MenuAdapter
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.guniguru.Common.TokenRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.crisp.CrispStatusData
import com.app.guniguru.Models.crisp.CrispStatusResponse
import com.pdv.guniguru.R
import dialog.ActionSheetDialog
import dialog.PlayerEventListener
import im.crisp.client.Crisp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.PreferenceHelper
import ui.AppConstants

/**
 * This class answers both the chat status reply that builds the drawer menu and the dialog action
 * in onClick() that starts logout.
 */
class MainActivityCallback(val activity: MainActivity) : Callback<CrispStatusResponse?>,
    PlayerEventListener
{
    override fun onClick(dialog: ActionSheetDialog) {

        dialog.dismiss()
        val instance = activity
        val activityRef = instance.activityRef
        instance.resources.getString(R.string.please_wait)
        AppConstants.showProgress(activityRef)
        // A missing access token is sent as an empty string; the logout call is still made.
        val singleton = TokenRequest(PreferenceHelper.getStringPreference("Access_token_id", ""))
        GuniGuruApp.apiService
            .logout(singleton)
            .enqueue(LogoutCallback(instance))
    }

    override fun onResponse(call: Call<CrispStatusResponse?>, response: Response<CrispStatusResponse?>) {
        val obj = response.body()
        val instance = activity

        // A failed reply, empty body or null data builds the menu with chat off, and the adapter
        // is still attached below.
        if (response.isSuccessful && obj != null) {
            val data: CrispStatusData? = obj.getData()
            if (data != null) {
                MainActivity.populateMenu(instance, data.getCrispStatus())
                // Crisp is configured only when chat is enabled and the key is non-empty, and the
                // key is trimmed first.
                if (data.getCrispStatus() && !TextUtils.isEmpty(data.getCrispKey())) {
                    Crisp.configure(instance.applicationContext, data.getCrispKey().trim())
                }

            } else MainActivity.populateMenu(instance, false)
        } else MainActivity.populateMenu(instance, false)

        attachMenu(instance)
    }

    // On a network failure the menu is built with chat off and the adapter is attached.
    override fun onFailure(call: Call<CrispStatusResponse?>, e: Throwable) {
        MainActivity.populateMenu(activity, false)
        attachMenu(activity)
    }

    // The adapter is rebuilt on each reply, after populateMenu has filled menuItems.
    private fun attachMenu(instance: MainActivity) {
        instance.rvDrawerMenu.layoutManager = LinearLayoutManager(instance)
        val adapter = MenuAdapter(instance, instance.menuItems, instance)
        instance.menuAdapter = adapter
        instance.rvDrawerMenu.adapter = adapter
    }
}
