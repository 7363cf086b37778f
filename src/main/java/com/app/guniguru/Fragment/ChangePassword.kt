/*
 * Fragment for changing the account password. onClickChangePsw checks the three fields in order,
 * stops at the first failure with a toast and focuses that field. If the device is connected, it
 * then shows progress and sends a PasswordChangeRequest through GuniGuruApp.apiService. On success
 * it clears the fields, shows a toast, pops the back stack and reselects MainActivity.selectedMenu
 * through the static mainActivity. Error statuses go to showError and runInBackground.
 * onCreateView must run first, because it binds the views with ButterKnife and stores the host
 * activity the click handler uses.
 */
package com.app.guniguru.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.APIIntegration.response.LoginData
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Common.PasswordChangeRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils
import network.NetworkUtils
import java.util.Objects

class ChangePassword : Fragment() {
    /**
     * Shared by all instances. A successful response calls selectMenu on it with !! whenever
     * MainActivity.selectedMenu is non-null, so it needs to be set by then.
     */
    companion object {
        @JvmField
        var mainActivity: MainActivity? = null
    }

    /**
     * Holds getActivity() from onCreateView and stays null until then. It is passed to the toast,
     * progress and network helpers.
     */
    @JvmField
    var activity: FragmentActivity? = null

    @BindView(R.id.edt_curnt_psw)
    lateinit var edt_curnt_psw: AppCompatEditText

    @BindView(R.id.edt_new_pwd)
    lateinit var edt_new_pwd: AppCompatEditText

    @BindView(R.id.edt_conf_pwd)
    lateinit var edt_conf_pwd: AppCompatEditText

    @BindView(R.id.txt_change_psw)
    lateinit var txt_change_psw: AppCompatTextView



    @OnClick
    fun onClickChangePsw() {
        var cancel = false
        var focusView: View? = null
        // The checks form an else-if chain, so only the first failing rule is reported: empty
        // current password, new password under 8 characters, empty confirmation, then mismatch.
        if (edt_curnt_psw.getText().toString() == "") {
            AppConstants.showToast(activity, getString(R.string.currentPwd_validation))
            cancel = true
            edt_curnt_psw.setFocusableInTouchMode(true)
            focusView = edt_curnt_psw
        } else if (edt_new_pwd.length() < 8) {
            AppConstants.showToast(activity, getString(R.string.pwd_length_Validation))
            edt_new_pwd.setFocusableInTouchMode(true)
            cancel = true
            focusView = edt_new_pwd
        } else if (edt_conf_pwd.getText().toString() == "") {
            AppConstants.showToast(activity, getString(R.string.confirm_pwd_validation))
            edt_conf_pwd.setFocusableInTouchMode(true)
            cancel = true
            focusView = edt_conf_pwd
        } else if (!edt_new_pwd.getText().toString()
                .equals(edt_conf_pwd.getText().toString())
        ) {
            AppConstants.showToast(activity, getString(R.string.password_mismatch))
            edt_conf_pwd.setFocusableInTouchMode(true)
            cancel = true
            focusView = edt_conf_pwd
        }
        if (cancel) {
            focusView?.requestFocus()
        } else if (NetworkUtils.isConnected(activity)) {
            val mProgressDialog = resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity)
            val `object` =
                PasswordChangeRequest(
                    edt_curnt_psw.getText().toString(),
                    edt_new_pwd.getText().toString(),
                    edt_conf_pwd.getText().toString()
                )

            val call: Call<ReturnObject> =
                GuniGuruApp.apiService.changePassword(`object`)

            call.enqueue(object : Callback<ReturnObject> {
                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                    try {
                        // Progress is hidden first, so the dialog goes away on every outcome,
                        // including an exception later in this block.
                        AppConstants.hideProgress()
                        val isSuccess = response.isSuccessful
                        val body = response.body()

                        if (isSuccess) {
                            Log.e("Response", "body${body!!.toString()}")
                            val jsonData = Gson().toJson(body.data)
                            Log.e("Login Response", response.toString())
                            val resultType = object : TypeToken<LoginData>() {}.type
                            edt_conf_pwd.setText("")
                            edt_curnt_psw.setText("")
                            edt_new_pwd.setText("")
                            AppConstants.showToast(
                                activity,
                                activity!!.resources.getString(R.string.pswChagenSuccess)
                            )
                            // If the fragment is already detached when the response arrives,
                            // getFragmentManager()!! throws. The outer catch prints the exception,
                            // and the menu reselection is skipped.
                            getFragmentManager()!!.popBackStack()
                            if (MainActivity.selectedMenu != null) {
                                mainActivity!!.selectMenu(
                                    MainActivity.selectedMenu!!,
                                    0
                                )
                            }
                        } else {
                            AppConstants.hideProgress()
                            try {
                                response.errorBody()?.let { AppConstants.showError(getActivity(), it.string()) }
                                StringUtils.runInBackground(activity, response)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                    Log.e("Error", call.toString())
                    t.message?.let { Log.e("Error 1", it) }
                    Log.e("Error 2", t.cause.toString())
                    // isAdded guards the resources call, which throws once the fragment is
                    // detached from its activity.
                    if (isAdded) AppConstants.showMessage(activity, resources.getString(R.string.something_went_wrong))
                }
            })
        }
    }
    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.fragment_changepwd, container, false)
        // Binding must happen before onClickChangePsw runs, because the lateinit view fields are
        // filled only here.
        ButterKnife.bind(this, v)
        activity = getActivity()
        return v
    }
}
