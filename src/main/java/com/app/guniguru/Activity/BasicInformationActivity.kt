package com.app.guniguru.Activity

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import base.BaseActivity
import butterknife.ButterKnife
import com.app.guniguru.APIIntegration.response.RegisterData
import com.app.guniguru.Common.ProfileDetailsRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CityData
import com.app.guniguru.Models.CountryData
import com.app.guniguru.Models.StateData
import com.app.guniguru.Models.user.UserData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Profile details after sign-up (SignUp, or a first social log-in through LoginCallback): mobile
 * number, gender, birth date and the country, state and city, picked from lists the server gives.
 * Save sends them (addBasicInfo); save and skip then go on: to LoginScreen after an e-mail sign-up
 * (the account still has to be verified), to the interest areas or MainActivity after a social
 * log-in. The views and clicks are bound by BasicInformationActivity_ViewBinding.
 */
class BasicInformationActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    lateinit var mobile_number: EditText
    lateinit var gender: AppCompatSpinner
    lateinit var birthdate: TextView
    lateinit var textCountry: AppCompatTextView
    lateinit var textState: AppCompatTextView
    lateinit var textcity: AppCompatTextView
    lateinit var spinnerCountry: AppCompatSpinner
    lateinit var spinnerState: AppCompatSpinner
    lateinit var spinnerCity: AppCompatSpinner
    lateinit var skipButton: TextView

    /** The account's user id (extra "id"); the path of addDetails. */
    var userId: String = ""
    /** Extra "isFromSocialLogin": the user is already logged in (LoginCallback stored the session). */
    var isFromSocialLogin = false
    /** The picked birth date as the server takes it (yyyy-MM-dd), or null. */
    var birthDate: String? = null

    /** Each list's spinner shows a header label at position 0, so item i sits at position i + 1. */
    val countries = ArrayList<CountryData>()
    val states = ArrayList<StateData>()
    val cities = ArrayList<CityData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_basic_information)
        ButterKnife.bind(this)
        userId = intent.getStringExtra("id") ?: ""
        isFromSocialLogin = intent.getBooleanExtra("isFromSocialLogin", false)

        val genders = arrayListOf("Select Gender", "Male", "Female")
        val genderAdapter = ArrayAdapter(this, R.layout.spinner_item, genders)
        genderAdapter.setDropDownViewResource(R.layout.spinner_drop_down)
        gender.adapter = genderAdapter

        setLabels(spinnerState, getString(R.string.state), states.map { it.name })
        setLabels(spinnerCity, getString(R.string.city), cities.map { it.name })
        spinnerCountry.onItemSelectedListener = PickListener { position ->
            textCountry.text = if (position > 0) countries[position - 1].name else getString(R.string.country)
            clearStates()
            if (position > 0) loadStates(countries[position - 1].id.toString())
        }
        spinnerState.onItemSelectedListener = PickListener { position ->
            textState.text = if (position > 0) states[position - 1].name else getString(R.string.state)
            clearCities()
            if (position > 0) loadCities(states[position - 1].id.toString())
        }
        spinnerCity.onItemSelectedListener = PickListener { position ->
            textcity.text = if (position > 0) cities[position - 1].name else getString(R.string.city)
        }

        AppConstants.showProgress(this)
        GuniGuruApp.apiService.getCountry().enqueue(ListCallback(object : TypeToken<List<CountryData>>() {}) { list ->
            countries.clear()
            countries.addAll(list)
            setLabels(spinnerCountry, getString(R.string.country), countries.map { it.name })
        })
    }

    /** Opens the date picker on today; no birth date after today can be picked. */
    fun onclickBirthdate() {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = calendar.timeInMillis
        dialog.show()
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance()
        date.set(year, month, dayOfMonth)
        birthDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.time)
        birthdate.text = birthDate
    }

    fun OnClickcountry() {
        spinnerCountry.performClick()
    }

    /** The states come with the country, so a state is picked after a country. */
    fun OnClickstate() {
        if (spinnerCountry.selectedItemPosition <= 0) {
            AppConstants.showMessage(this, getString(R.string.country_validation))
        } else {
            spinnerState.performClick()
        }
    }

    fun OnClickcity() {
        if (spinnerState.selectedItemPosition <= 0) {
            AppConstants.showMessage(this, getString(R.string.state_validation))
        } else {
            spinnerCity.performClick()
        }
    }

    /**
     * The mobile number and the place are required; gender and birth date are sent only when
     * picked. The first missing field is reported and nothing is sent.
     */
    fun onClickSave() {
        val mobile = mobile_number.text.toString().trim()
        when {
            mobile.isEmpty() -> {
                AppConstants.showMessage(this, getString(R.string.mobile_validation))
                mobile_number.requestFocus()
            }
            spinnerCountry.selectedItemPosition <= 0 -> AppConstants.showMessage(this, getString(R.string.country_validation))
            spinnerState.selectedItemPosition <= 0 -> AppConstants.showMessage(this, getString(R.string.state_validation))
            spinnerCity.selectedItemPosition <= 0 -> AppConstants.showMessage(this, getString(R.string.city_validation))
            else -> {
                val genderValue = if (gender.selectedItemPosition > 0) gender.selectedItem.toString().lowercase(Locale.ENGLISH) else null
                val request = ProfileDetailsRequest(
                    mobile, genderValue, birthDate,
                    countries[spinnerCountry.selectedItemPosition - 1].id.toString(),
                    cities[spinnerCity.selectedItemPosition - 1].id.toString(),
                    states[spinnerState.selectedItemPosition - 1].id.toString()
                )
                AppConstants.showProgress(this)
                GuniGuruApp.apiService.addBasicInfo(request, userId).enqueue(SaveCallback())
            }
        }
    }

    fun onClickSkip() {
        goOn()
    }

    /**
     * After an e-mail sign-up the account must be verified before its first log-in, so LoginScreen
     * opens. A social log-in is already a session: it continues as LoginCallback routes it.
     */
    fun goOn() {
        val intent: Intent
        if (!isFromSocialLogin) {
            intent = Intent(this, LoginScreen::class.java)
        } else if (GuniGuruApp.userData?.student?.user?.my_interest_areas == null) {
            PreferenceHelper.putStringPreference(AppConstants.KEY_NEXT_SCREEN, AppConstants.SCREEN_PREF_SELECTION)
            intent = Intent(this, PrefSelectionActivity::class.java)
        } else {
            PreferenceHelper.putStringPreference(AppConstants.KEY_NEXT_SCREEN, AppConstants.SCREEN_MAIN)
            intent = Intent(this, MainActivity::class.java)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun loadStates(countryId: String) {
        AppConstants.showProgress(this)
        GuniGuruApp.apiService.getState(countryId).enqueue(ListCallback(object : TypeToken<List<StateData>>() {}) { list ->
            states.addAll(list)
            setLabels(spinnerState, getString(R.string.state), states.map { it.name })
        })
    }

    private fun loadCities(stateId: String) {
        AppConstants.showProgress(this)
        GuniGuruApp.apiService.getCity(stateId).enqueue(ListCallback(object : TypeToken<List<CityData>>() {}) { list ->
            cities.addAll(list)
            setLabels(spinnerCity, getString(R.string.city), cities.map { it.name })
        })
    }

    private fun clearStates() {
        states.clear()
        setLabels(spinnerState, getString(R.string.state), emptyList())
        textState.text = getString(R.string.state)
        clearCities()
    }

    private fun clearCities() {
        cities.clear()
        setLabels(spinnerCity, getString(R.string.city), emptyList())
        textcity.text = getString(R.string.city)
    }

    private fun setLabels(spinner: AppCompatSpinner, header: String, names: List<String?>) {
        val labels = ArrayList<String?>()
        labels.add(header)
        labels.addAll(names)
        val adapter = ArrayAdapter(this, R.layout.spinner_item, labels)
        adapter.setDropDownViewResource(R.layout.spinner_drop_down)
        spinner.adapter = adapter
    }

    /** A spinner pick, by position (0 is the header). */
    private class PickListener(val onPick: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onPick(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /** A country, state or city list: the answer's data read as a list of the token's type. */
    private inner class ListCallback<T>(val type: TypeToken<List<T>>, val onList: (List<T>) -> Unit) : Callback<ReturnObject> {
        override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
            AppConstants.hideProgress()
            if (response.isSuccessful && response.body() != null) {
                val list: List<T>? = Gson().fromJson(Gson().toJson(response.body()!!.data), type.type)
                onList(list ?: emptyList())
            } else {
                StringUtils.runInBackground(this@BasicInformationActivity, response)
            }
        }

        override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
            AppConstants.hideProgress()
            AppConstants.showMessage(this@BasicInformationActivity, getString(R.string.something_went_wrong))
        }
    }

    /** The answer to save: the server's message, the stored user updated (a social session), then on. */
    private inner class SaveCallback : Callback<RegisterData> {
        override fun onResponse(call: Call<RegisterData>, response: Response<RegisterData>) {
            AppConstants.hideProgress()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                AppConstants.showMessage(this@BasicInformationActivity, body.message)
                if (isFromSocialLogin && body.data != null) {
                    try {
                        val user: UserData? = Gson().fromJson(Gson().toJson(body.data), UserData::class.java)
                        if (user != null) PreferenceHelper.saveUserData(user)
                    } catch (e: Exception) {
                        Log.e("BasicInformation", "user not read", e)
                    }
                }
                goOn()
            } else {
                StringUtils.runInBackground(this@BasicInformationActivity, response)
            }
        }

        override fun onFailure(call: Call<RegisterData>, t: Throwable) {
            AppConstants.hideProgress()
            AppConstants.showMessage(this@BasicInformationActivity, getString(R.string.something_went_wrong))
        }
    }
}
