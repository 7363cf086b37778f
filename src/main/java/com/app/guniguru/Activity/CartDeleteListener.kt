/*
 * Deletes a cart item when its confirmation dialog is accepted. It lowers the stored cart count by
 * one, shows progress and asks the API to delete the item at position, and the activity's
 * CartCallback handles the reply.
 */
package com.app.guniguru.Activity

import android.content.DialogInterface
import com.app.guniguru.GuniGuruApp
import com.pdv.guniguru.R
import ui.AppConstants
import ui.PreferenceHelper

class CartDeleteListener(val activity: CartActivity, val position: Int) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int) {
        val instance = activity
        dialog.dismiss()

        val s = AppConstants.CART_COUNT.toString()
        // The count is a string preference that reads as "0" when absent. It drops before the
        // request is sent, whatever that request's result.
        val cartCount = java.lang.Integer.parseInt(PreferenceHelper.getStringPreference(s, "0"))

        // keep the stored cart badge count in step with the removed item
        if (cartCount > 0) {
            val newCount: Int = cartCount - 1
            PreferenceHelper.putStringPreference(s, "" + newCount)
        }

        val id: Int = instance.cartItems.get(position).getId()
        val instance1 = instance.activity

        instance.resources.getString(R.string.please_wait)
        AppConstants.showProgress(instance1)
        GuniGuruApp.apiService
            .deleteCartItem(id)
            .enqueue(instance.CartCallback())
    }
}
