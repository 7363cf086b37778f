/*
 * Confirms a membership cancellation from a dialog. It closes the dialog and, when a network is
 * available, shows progress and sends a "cancelled" status to the API for the subscription at
 * position. OrderHistoryCallback handles the reply.
 */
package com.app.guniguru.Activity

import android.content.DialogInterface
import com.app.guniguru.Common.StatusRequest
import com.app.guniguru.GuniGuruApp
import com.pdv.guniguru.R
import network.NetworkUtils
import ui.AppConstants

class CancelMembershipListener(
    val activity: OrderHistoryActivity,
    val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        val instance = activity
        // Without a network the dialog just closes and nothing is sent.
        if (NetworkUtils.isNetworkAvailable(instance.hostActivity))
        {
            val hostActivity = instance.hostActivity
            instance.resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)

            val submodel = StatusRequest("cancelled")
            GuniGuruApp.apiService
                .canMembership(instance.subscriptionDataList.get(position).getId(), submodel)
                .enqueue(OrderHistoryCallback(instance))
        }
    }
}
