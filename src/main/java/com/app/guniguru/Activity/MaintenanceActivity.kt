/*
 * Shows the maintenance screen. Its try-again action clears the cached user, six caches and all
 * preferences, sets the first-launch flag again, then closes the screen.
 */
package com.app.guniguru.Activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.guniguru.GuniGuruApp
import com.pdv.guniguru.R
import base.BaseActivity
import ui.AppConstants
import ui.PreferenceHelper

class MaintenanceActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintanace)

        val tvTryAgainLater: TextView = findViewById(R.id.tvTryAgainLater)
        tvTryAgainLater.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.tvTryAgainLater -> {

                GuniGuruApp.userData = null
                AppConstants.cacheA.clear()
                AppConstants.cacheB.clear()
                AppConstants.cacheC.clear()
                AppConstants.cacheD.clear()
                AppConstants.cacheG.clear()
                AppConstants.cacheH.clear()

                PreferenceHelper.clearPreferences()
                // Set after clearPreferences so the clear cannot remove it, leaving the same flag
                // that LoginScreen.onCreate sets.
                PreferenceHelper.putTrue(AppConstants.KEY_FIRST_LAUNCH)

                finish()
            }
        }
    }
}
