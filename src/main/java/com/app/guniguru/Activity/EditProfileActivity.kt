/*
 * Shows and edits the signed-in user's profile. Text fields are filled from GuniGuruApp.userData,
 * the country, language, currency and time zone spinners are filled from the API, and state and
 * city lookups are chained off the country and state selections. Every spinner except time zone
 * has a header label at position 0, so a selected position p maps to element p - 1 of the matching
 * data list. Tapping the image saves the picked picture as a PNG, uploads it as multipart and
 * stores the refreshed user. Saving validates the fields in order, sends UserProfileRequest to the
 * instructor or student endpoint, stores the returned user and closes the screen.
 */
package com.app.guniguru.Activity

import android.Manifest
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.UserProfileRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CityData
import com.app.guniguru.Models.CountryData
import com.app.guniguru.Models.CurrencyData
import com.app.guniguru.Models.LanguageData
import com.app.guniguru.Models.StateData
import com.app.guniguru.Models.TimeZoneData
import com.app.guniguru.Models.user.UserData
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import base.BaseActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
import network.NetworkUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Also serves as the DatePickerDialog listener, so onDateSet receives the date picked in the
 * dialog that selectBirthDate opens.
 */
class EditProfileActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Seed values for the date picker. selectBirthDate sets them to today each time it runs. The
     * chosen date is not kept here; onDateSet writes it straight into et_birthdate.
     */
    private var year = 0
    private var month = 0
    private var dayOfMonth = 0
    /**
     * Reference to this activity, assigned in onCreate right after binding. It is used inside
     * anonymous Callback objects, where this would name the callback. It must be set before any
     * request is enqueued or any result arrives.
     */
    private lateinit var activity: EditProfileActivity
    /**
     * App-private PNG copy of the last picked picture, stored in filesDir as Profile.png. Each
     * pick overwrites it, and the upload body reads from it.
     */
    private var profileImageFile: File? = null

    @BindView(R.id.img_profile)
    lateinit var img_profile: AppCompatImageView

    @BindView(R.id.spnrTimeZone)
    lateinit var spnrTimeZone: AppCompatSpinner

    @BindView(R.id.spnrCurrency)
    lateinit var spnrCurrency: AppCompatSpinner

    @BindView(R.id.spnrLanguage)
    lateinit var spnrLanguage: AppCompatSpinner

    @BindView(R.id.spinnerCity)
    lateinit var spinnerCity: AppCompatSpinner

    @BindView(R.id.spinnerState)
    lateinit var spinnerState: AppCompatSpinner

    @BindView(R.id.spinnerCountry)
    lateinit var spinnerCountry: AppCompatSpinner

    @BindView(R.id.spinnerGender)
    lateinit var spinnerGender: AppCompatSpinner

    @BindView(R.id.et_name)
    lateinit var et_name: TextInputEditText

    @BindView(R.id.et_email)
    lateinit var et_email: TextInputEditText

    @BindView(R.id.et_mobile)
    lateinit var et_mobile: TextInputEditText

    @BindView(R.id.et_address)
    lateinit var et_address: TextInputEditText

    @BindView(R.id.et_instagram)
    lateinit var et_instagram: TextInputEditText

    @BindView(R.id.et_youtube)
    lateinit var et_youtube: TextInputEditText

    @BindView(R.id.et_twitter)
    lateinit var et_twitter: TextInputEditText

    @BindView(R.id.et_birthdate)
    lateinit var et_birthdate: TextInputEditText

    @BindView(R.id.et_facebook)
    lateinit var et_facebook: TextInputEditText

    /**
     * Parsed API lists backing the spinners. For country, state, city, language and currency, the
     * label list starts with a header, so element i sits at spinner position i + 1. Time zones use
     * position i directly.
     */
    val countries = ArrayList<CountryData>()
    val states = ArrayList<StateData>()
    val languages = ArrayList<LanguageData>()
    val currencies = ArrayList<CurrencyData>()
    val timeZones = ArrayList<TimeZoneData>()
    val cities = ArrayList<CityData>()
    /**
     * Label lists are kept as fields so loadStates and loadCities can clear and refill them on
     * each call instead of appending to earlier results. The time zone labels are filled once,
     * from the request in onCreate.
     */
    private val stateLabels = ArrayList<String?>()
    private val timeZoneLabels = ArrayList<String?>()
    private val cityLabels = ArrayList<String?>()

    /**
     * Builds a chooser offering every activity that answers an image-capture query and every
     * activity that answers an image GET_CONTENT query. Each one becomes its own explicit intent.
     * Camera entries are told to write profile.png into the app's external files directory.
     */
    private fun createImageSourceIntent(): Intent {
        val root = getExternalFilesDir("")
        // This is null when getExternalFilesDir returns null. Camera intents then carry no output
        // location, and onActivityResult relies only on the returned data.
        val imageUri = root?.let { Uri.fromFile(File(it.path, "profile.png")) }

        val cameraIntents: MutableList<Intent> = ArrayList()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = packageManager
        val listCam = packageManager.queryIntentActivities(captureIntent, 0)
        for (res in listCam) {
            val intent = Intent(captureIntent)
            // Pinning both component and package makes each chooser entry open that exact activity
            // rather than a further resolver.
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            if (imageUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            cameraIntents.add(intent)
        }

        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        val listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            cameraIntents.add(intent)
        }

        // The last collected intent becomes the chooser's main target. That is a gallery entry if
        // any gallery app matched, otherwise the last camera. It is removed so it is not listed
        // twice. At least one activity must match one of the two queries, since an empty list
        // gives index -1 here.
        var mainIntent = cameraIntents[cameraIntents.size - 1]
        cameraIntents.remove(mainIntent)

        val chooserIntent = Intent.createChooser(mainIntent, "Select source")
        // The remaining intents appear as extra choices. Example: two camera apps and one gallery
        // app give the gallery app as the main intent and both cameras as initial intents.
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            cameraIntents.toTypedArray<Parcelable>() as Array<out Parcelable>?
        )
        return chooserIntent
    }

    /**
     * Handles the result of the chooser that selectImage starts with request code 200. Cancelled
     * results and any other request code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {

                // A camera app writes to the output location and may return no data, so the
                // picture is then read from profile.png in the external files directory.
                val imageUri = data?.data
                    ?: getExternalFilesDir("")?.let { Uri.fromFile(File(it.path, "profile.png")) }
                    ?: return

                try {
                    // Decodes the full bitmap through the content resolver. An unreadable URI
                    // throws IOException, which is caught at the end, so nothing is previewed or
                    // uploaded.
                    var bitmap: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    // The picture is re-encoded into app-private storage so the upload always
                    // reads a file the app owns, whether the source was the camera output file or
                    // a gallery content URI.
                    profileImageFile = File(filesDir, "Profile.png")
                    try {
                        val out = FileOutputStream(profileImageFile)
                        // PNG is lossless, so the quality argument of 100 does not change the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                        out.close()
                    } catch (e: Exception) {
                        Log.e(javaClass.simpleName, "Error writing bitmap", e)
                    }


                    // The new bitmap is shown as a preview before the upload finishes. If the
                    // network call fails, onFailure puts back the previously stored image.
                    Glide.with(activity).asBitmap().load(bitmap)
                        .centerCrop().into(img_profile!!)

                    if (profileImageFile != null) {
                        val msg = resources.getString(R.string.please_wait)
                        AppConstants.showProgress(activity)

                        // Every text part and the file part share the multipart/form-data media
                        // type.
                        val mediaType = "multipart/form-data".toMediaType()
                        val requestFile = RequestBody.create(mediaType, profileImageFile!!)

                        val fileName = profileImageFile!!.name
                        // The picture goes in the form field named image. It travels with text
                        // parts for the model name, the user id and the file name. The user id is
                        // also passed as the first argument of saveUserImage.
                        val media_file = MultipartBody.Part.createFormData(
                            "image",
                            fileName,
                            requestFile
                        )
                        val model = RequestBody.create(mediaType, "user")
                        // A signed-in user is required here, because userData is dereferenced
                        // without a check.
                        val userId = RequestBody.create(mediaType, "${GuniGuruApp.userData!!.id}")
                        val fileImage = RequestBody.create(mediaType, "${profileImageFile!!.name}")

                        GuniGuruApp.apiService!!.saveUserImage(
                            GuniGuruApp.userData!!.id,
                            model,
                            userId,
                            fileImage,
                            media_file
                        ).enqueue(object :
                            Callback<ReturnObject> {
                            override fun onResponse(
                                call: Call<ReturnObject>,
                                response: Response<ReturnObject>
                            ) {
                                try {
                                    AppConstants.hideProgress()

                                    // After a successful upload, the user is fetched again with
                                    // getUser instead of being read from this response. The stored
                                    // user then carries the server's updated image data.
                                    if (response.isSuccessful()) {
                                        val strData = Gson().toJson(response.body()!!.data)
                                        Log.e("Login Response", response.toString())
                                        val itemType = object : TypeToken<UserData?>() {}.type

                                        GuniGuruApp.apiService!!.getUser()
                                            .enqueue(object : Callback<ReturnObject> {
                                                override fun onResponse(
                                                    call: Call<ReturnObject>,
                                                    response: Response<ReturnObject>
                                                ) {
                                                    AppConstants.hideProgress()
                                                    try {


                                                        if (response.isSuccessful()) {
                                                            Log.e(
                                                                "Response",
                                                                "body" + response.toString()
                                                            )

                                                            val strData =
                                                                Gson().toJson(response.body()!!.data)
                                                            Log.e(
                                                                "Login Response",
                                                                response.toString()
                                                            )
                                                            val itemType =
                                                                object :
                                                                    TypeToken<UserData?>() {}.type
                                                            // The untyped data is serialized back to JSON with
                                                            // Gson and parsed as UserData, which converts it to
                                                            // the model type before it is persisted.
                                                            PreferenceHelper.saveUserData(
                                                                Gson().fromJson(
                                                                    strData,
                                                                    itemType
                                                                )
                                                            )

                                                            AppConstants.showToast(
                                                                activity,
                                                                resources.getString(R.string.uploaded)!!
                                                            )
                                                        } else {
                                                            if (response.errorBody() != null) {

                                                                AppConstants.showError(
                                                                    activity,
                                                                    response.errorBody()!!
                                                                        .string()
                                                                )
                                                            }

                                                            StringUtils.runInBackground(activity, response)
                                                        }

                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }


                                                override fun onFailure(
                                                    call: Call<ReturnObject>,
                                                    t: Throwable
                                                ) {
                                                    AppConstants.hideProgress()
                                                    t.message
                                                }

                                            })

                                    } else {
                                        if (response.errorBody() != null) {

                                            AppConstants.showError(
                                                activity, response.errorBody()!!
                                                    .string()
                                            )
                                        }

                                        // Unsuccessful responses in this class are handed to
                                        // StringUtils.runInBackground after any error body is
                                        // shown. The only place that skips this step is
                                        // loadCities.
                                        StringUtils.runInBackground(activity, response)
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // If the upload fails at the network level, the preview reverts to the
                            // stored image URL. With no stored image, it reverts to the default
                            // profile drawable.
                            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                                AppConstants.hideProgress()
                                AppConstants.showMessage(activity, t.localizedMessage ?: t.toString())
                                val savedImage: Any = GuniGuruApp.userData?.getImage()?.fullUrl
                                    ?: resources.getDrawable(R.drawable.ic_profile_default)
                                Glide.with(activity).load(savedImage).centerCrop().into(img_profile)
                            }

                        })
                    }
                } catch (e: IOException) {
                    e.printStackTrace()

                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE marks the window as secure, so the system blocks screenshots of it and keeps
        // its contents off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_edit_profile)
        ButterKnife.bind(this)
        activity = this
        // Time zone, currency and country cannot be changed here. They only display the values the
        // fetch callbacks match against userData.
        spnrTimeZone.isEnabled = false
        spnrCurrency.isEnabled = false
        spinnerCountry.isEnabled = false


        spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the header, so only a real country starts a state fetch. Example:
                // position 3 loads the states of countries[2].
                if (position != 0) loadStates("${countries.get(position - 1).id}")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // State is locked as well. It is selected programmatically when loadStates finds the
        // user's stored state.
        spinnerState.isEnabled = false
        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position - 0 - 1 equals position - 1, which removes the header offset. Example:
                // position 1 loads the cities of states[0].
                if (position != 0) loadCities("${states.get(position - 0 - 1).id}")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }


        // Prefill runs only when a user is loaded. Fields with no stored value, such as the social
        // links, start empty.
        val user = GuniGuruApp.userData
        if (user != null) {

            et_name.setText(user!!.name)
            et_email.setText(user!!.email)
            et_mobile.setText(user!!.getMobile())
            et_address.setText(user!!.getAddress())
            et_birthdate.setText(user!!.getBirthDate())

            // Both lookups start here from the stored city, before the country list arrives. They
            // can run again when the country and state spinners receive their selections. Each
            // load clears its lists first, so whichever response arrives last is the one shown.
            if (user!!.city != null && user!!.city!!.state != null) loadStates("${user!!.city!!.state!!.country!!.id}")
            if (user!!.city != null && user!!.city!!.state != null) loadCities("${user!!.city!!.state!!.id}")

            // The image view is sized to half the screen width and half the screen height, so it
            // is not necessarily square. centerCrop below fills whatever shape results.
            img_profile!!.layoutParams.width = AppConstants.screenWidth(activity) / 2
            img_profile!!.layoutParams.height = AppConstants.screenHeight(activity) / 2

            // With a stored image, the default drawable is only a placeholder while the URL loads.
            // Without one, the default drawable itself is loaded.
            val builder: RequestBuilder<Drawable>
            if (user!!.getImage() != null) {
                builder = Glide
                    .with(activity)
                    .load(user!!.getImage()!!.fullUrl)
                    .placeholder(resources.getDrawable(R.drawable.ic_profile_default))
            } else {
                builder = Glide
                    .with(activity)
                    .load(resources.getDrawable(R.drawable.ic_profile_default))
            }
            builder
                .centerCrop()
                .into(img_profile!!)
        }

        // Spinner setup and all lookups run only with a network connection. Offline, the gender,
        // country, language, currency and time zone spinners get no adapter.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            var adapter: ArrayAdapter<String>
            val populationList = ArrayList<String>()
            // Gender labels map by index: 0 is the header, 1 is male, 2 is female. userData.gender
            // is matched case-insensitively, and any other value selects the header.
            populationList.add("Select Gender")
            populationList.add("Male")
            populationList.add("Female")
            adapter = ArrayAdapter<String>(this, R.layout.spinner_item, populationList)
            adapter.setDropDownViewResource(R.layout.spinner_drop_down)
            spinnerGender.setAdapter(adapter)

            if (!TextUtils.isEmpty(GuniGuruApp.userData!!.gender)) {
                val gender = GuniGuruApp.userData!!.gender

                if (gender.equals("male", ignoreCase = true)) {
                    spinnerGender!!.setSelection(1)
                } else if (gender.equals("female", ignoreCase = true)) {
                    spinnerGender!!.setSelection(2)
                } else {
                    spinnerGender!!.setSelection(0)
                }
            } else spinnerGender!!.setSelection(0)

            //getCountries
            var msg = resources.getString(R.string.please_wait)
            // Only this request shows the progress indicator. The language, currency and time zone
            // requests start without it and call hideProgress only on an error or failure.
            AppConstants.showProgress(activity)
            GuniGuruApp.apiService!!.getCountry().enqueue(object :
                Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        if (response.isSuccessful()) {

                            val strData = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val itemType = object : TypeToken<List<CountryData>?>() {}.type
                            val list: List<CountryData> = Gson().fromJson(strData, itemType)
                            // The country, language, currency and time zone lists are appended
                            // without clearing. This depends on each request running once per
                            // onCreate.
                            countries.addAll(list)

                            val labels = ArrayList<String?>()
                            labels.add(resources.getString(R.string.country))
                            var position = -1
                            for (x in countries.indices) {
                                labels.add(countries[x].name)
                                // The loop keeps the last matching index; -1 means nothing matched
                                // and the header stays selected, as for a user without a city.
                                if (GuniGuruApp.userData!!.city?.state?.country?.id == countries[x].id) position =
                                    x
                            }
                            val adapter =
                                ArrayAdapter(activity, R.layout.spinner_item_, labels as List<String>)
                            adapter.setDropDownViewResource(R.layout.spinner_drop_down)
                            spinnerCountry?.adapter = adapter
                            // Selecting the matched country fires the country listener, which
                            // fetches that country's states again. Example: a match at index 1
                            // selects position 2.
                            if (position != -1) spinnerCountry.setSelection(position + 1)
                        } else {
                            AppConstants.hideProgress()
                            if (response.errorBody() != null) {

                                AppConstants.showError(activity, response.errorBody()!!.string())
                            }
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }

            })

            //getLanguages
            GuniGuruApp.apiService!!.getLanguage().enqueue(object :
                Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        if (response.isSuccessful()) {

                            val labels = ArrayList<String?>()
                            // The language header sits at position 0. Save validation rejects that
                            // position, so a user whose language id is not found must pick one
                            // before saving.
                            labels.add(resources.getString(R.string.selectLang_validation))
                            val strData = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val itemType = object : TypeToken<List<LanguageData?>>() {}.type
                            val list: List<LanguageData> = Gson().fromJson(strData, itemType)
                            languages.addAll(list)
                            var position = -1
                            for (x in languages.indices) {
                                labels.add(languages[x].name)
                                // Language matches on the id alone, and the last matching index
                                // wins. An unmatched id leaves the header selected.
                                if (GuniGuruApp.userData!!.languageId == languages[x].id) position =
                                    x
                            }
                            val adapter =
                                ArrayAdapter(activity, R.layout.spinner_item, labels as List<String>)
                            adapter.setDropDownViewResource(R.layout.spinner_drop_down)
                            spnrLanguage?.adapter = adapter
                            if (position != -1) spnrLanguage.setSelection(position + 1)
                        } else {
                            AppConstants.hideProgress()
                            if (response.errorBody() != null) {

                                AppConstants.showError(activity, response.errorBody()!!.string())
                            }
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }

            })

            //getCurrencies
            GuniGuruApp.apiService!!.getCurrencies().enqueue(object :
                Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        if (response.isSuccessful()) {

                            val strData = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val itemType = object : TypeToken<List<CurrencyData?>>() {}.type
                            val list: List<CurrencyData> = Gson().fromJson(strData, itemType)
                            currencies.addAll(list)

                            val labels = ArrayList<String?>()
                            labels.add(resources.getString(R.string.selectCurrency_validation))
                            var position = -1
                            for (x in currencies.indices) {
                                labels.add(currencies[x].name)
                                // Ids are compared as Doubles, so numeric fields of different
                                // types on the user and currency models still compare equal. A
                                // null currencyId throws here. The exception is only printed, and
                                // the currency spinner is left without an adapter.
                                if (GuniGuruApp.userData!!.currencyId!!.toDouble() == currencies[x].id.toDouble()) position =
                                    x
                            }
                            val adapter =
                                ArrayAdapter(activity, R.layout.spinner_item_, labels as List<String>)
                            adapter.setDropDownViewResource(R.layout.spinner_drop_down)
                            spnrCurrency?.adapter = adapter
                            if (position != -1) spnrCurrency.setSelection(position + 1)
                        } else {
                            AppConstants.hideProgress()
                            if (response.errorBody() != null) {
                                AppConstants.showError(activity, response.errorBody()!!.string())
                            }
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }

            })


            //getTimeZones
            GuniGuruApp.apiService!!.getTimeZone().enqueue(object :
                Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        if (response.isSuccessful()) {

                            val strData = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val itemType = object : TypeToken<List<TimeZoneData?>>() {}.type
                            val list: List<TimeZoneData> = Gson().fromJson(strData, itemType)
                            timeZones.addAll(list)

                            // the time zone list has no header entry, so positions are not shifted
                            var position = -1
                            for (x in timeZones.indices) {
                                timeZoneLabels.add(timeZones[x].name)
                                // Time zones are matched on value while the label shows name. The
                                // value is also what the save request sends.
                                if (GuniGuruApp.userData!!.timeZone == timeZones[x].value) position =
                                    x
                            }
                            val adapter =
                                ArrayAdapter(activity, R.layout.spinner_item_, timeZoneLabels)
                            adapter.setDropDownViewResource(R.layout.spinner_drop_down)
                            spnrTimeZone.adapter = adapter
                            // There is no header offset: a match at index 4 selects position 4.
                            // Without a match, the spinner keeps the first time zone that the
                            // adapter selects by default.
                            if (position != -1) spnrTimeZone.setSelection(position)
                        } else {
                            AppConstants.hideProgress()
                            if (response.errorBody() != null) {

                                AppConstants.showError(activity, response.errorBody()!!.string())
                            }
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }

            })
        }
    }

    /**
     * Fetches the cities of one state and rebuilds the city spinner under a header label. It
     * selects the user's stored city when that id appears in the list. It is called from onCreate
     * and from the state listener, and each call replaces the previous list.
     */
    fun loadCities(stateId: String) {
        var msg = resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService!!.getCity(stateId).enqueue(object :
            Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                response: Response<ReturnObject>
            ) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful()) {

                        val strData = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        // cities and cityLabels are cleared together so that label i + 1 keeps
                        // describing cities[i]. onCilckSave depends on this when it turns the city
                        // position back into an id.
                        cities.clear()
                        cityLabels.clear()
                        cityLabels.add(getResources().getString(R.string.city))
                        val itemType = object : TypeToken<List<CityData?>>() {}.type
                        val list: List<CityData> =
                            Gson().fromJson(strData, itemType)
                        cities!!.addAll(list)

                        var position = -1
                        for (x in cities.indices) {
                            cityLabels.add(cities!!.get(x).name)
                            // A user without a city matches nothing, so the header stays selected.
                            if (GuniGuruApp.userData!!.city != null && GuniGuruApp.userData!!.city!!.id == cities!!.get(
                                    x
                                ).id
                            )
                                position = x
                        }
                        val adapter = ArrayAdapter(activity, R.layout.spinner_item, cityLabels)
                        adapter.setDropDownViewResource(R.layout.spinner_drop_down)
                        spinnerCity.adapter = adapter
                        // Example: a stored city found at index 0 selects position 1, the first
                        // real city in the spinner.
                        if (position != -1) spinnerCity.setSelection(position + 1)
                    } else {
                        AppConstants.hideProgress()
                        if (response.errorBody() != null) {

                            AppConstants.showError(activity, response.errorBody()!!.string())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }

        })
    }

    /**
     * Fetches the states of one country and rebuilds the locked state spinner under a header
     * label. It selects the user's stored state when found. That selection fires the state
     * listener, which then loads the cities of the state.
     */
    fun loadStates(countryId: String) {
        var msg = resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService!!.getState(countryId).enqueue(object :
            Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                response: Response<ReturnObject>
            ) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful()) {


                        // Both lists are cleared before the refill. This keeps stateLabels one
                        // entry ahead of states, which the state listener relies on when it
                        // subtracts one.
                        stateLabels.clear()
                        states.clear()
                        stateLabels.add(getResources().getString(R.string.state))
                        val strData = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        val itemType = object : TypeToken<List<StateData?>>() {}.type
                        val list: List<StateData> = Gson().fromJson(strData, itemType)
                        states.addAll(list)

                        var position = -1
                        for (x in states.indices) {
                            stateLabels!!.add(states[x].name)
                            // A match needs the stored city and its state to be present. Otherwise
                            // position stays -1 and the header remains selected.
                            if (GuniGuruApp.userData!!.city != null && GuniGuruApp.userData!!.city!!.state != null && GuniGuruApp.userData!!.city!!.state!!.id == states!!.get(
                                    x
                                ).id
                            ) position = x;
                        }
                        val adapter = ArrayAdapter(activity, R.layout.spinner_item_, stateLabels)
                        adapter.setDropDownViewResource(R.layout.spinner_drop_down)
                        spinnerState?.adapter = adapter
                        if (position != -1) spinnerState.setSelection(position + 1)
                    } else {
                        AppConstants.hideProgress()
                        if (response.errorBody() != null) {

                            AppConstants.showError(activity, response.errorBody()!!.string())
                        }
                        StringUtils.runInBackground(activity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }

        })
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. The order is: name, email
     * format, mobile, address, then the country, state, city, language and currency headers, and
     * finally a time zone selection. The failing field is made focusable and receives focus at the
     * end.
     */
    @OnClick(R.id.txt_save)
    fun onCilckSave() {
        var focusView: View
        if (et_name.getText().toString().equals("", ignoreCase = true)) {
            AppConstants.showMessage(this, getString(R.string.name_validation))
            et_name.setFocusableInTouchMode(true)
            focusView = et_name

        } else if (!Patterns.EMAIL_ADDRESS.matcher(et_email.text.toString()).matches()) {
            AppConstants.showMessage(this, resources.getString(R.string.email_validation))
            et_email.setFocusableInTouchMode(true)
            focusView = et_email
        } else if (et_mobile.getText().toString().equals("", ignoreCase = true)) {
            AppConstants.showMessage(this, getString(R.string.mobile_validation))
            et_mobile.setFocusableInTouchMode(true)
            focusView = et_mobile
        } else if (et_address.getText().toString().equals("", ignoreCase = true)) {
            AppConstants.showMessage(this, getString(R.string.address_validation))
            et_address.setFocusableInTouchMode(true)
            focusView = et_address
        } else if (spinnerCountry!!.selectedItemPosition == 0) {
            AppConstants.showMessage(this, resources.getString(R.string.country_validation))
            spinnerCountry!!.setFocusableInTouchMode(true)
            focusView = spinnerCountry

        } else if (spinnerState!!.selectedItemPosition == 0) {
            AppConstants.showMessage(this, resources.getString(R.string.state_validation))
            spinnerState!!.setFocusableInTouchMode(true)
            focusView = spinnerState
        } else if (spinnerCity!!.selectedItemPosition == 0) {
            AppConstants.showMessage(this, resources.getString(R.string.city_validation))
            spinnerCity!!.setFocusableInTouchMode(true)
            focusView = spinnerCity

        } else if (spnrLanguage!!.selectedItemPosition == 0) {
            AppConstants.showMessage(this, resources.getString(R.string.language_validation))
            spnrLanguage!!.setFocusableInTouchMode(true)
            focusView = spnrLanguage

        } else if (spnrCurrency!!.selectedItemPosition == 0) {
            AppConstants.showMessage(this, resources.getString(R.string.currency_validation))

            spnrCurrency!!.setFocusableInTouchMode(true)
            focusView = spnrCurrency

        } else if (spnrTimeZone!!.selectedItemPosition < 0) {
            AppConstants.showMessage(this, resources.getString(R.string.timeZone_validation))

            spnrTimeZone!!.setFocusableInTouchMode(true)
            focusView = spnrTimeZone

        } else {
            var msg = resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity)
            // Spinner positions are turned back into ids using the header offset. City, language
            // and currency use position - 1, and time zone uses its position directly. Example:
            // language position 2 sends languages[1].id.
            val request = UserProfileRequest(
                et_name.getText().toString(),
                et_email.getText().toString(),
                et_mobile.getText().toString(),
                et_address.getText().toString(),
                cities.get(spinnerCity!!.selectedItemPosition - 1).id,
                languages.get(spnrLanguage!!.selectedItemPosition - 1).id,
                currencies.get(spnrCurrency!!.selectedItemPosition - 1).id,
                timeZones.get(spnrTimeZone!!.selectedItemPosition).value,
                et_facebook.getText().toString(),
                et_twitter.getText().toString(),
                et_youtube.getText().toString(),
                et_instagram.getText().toString()
            )

            // A user whose student field is null is saved through the instructor endpoint;
            // otherwise the student endpoint is used. The two callbacks below handle responses
            // identically.
            if (GuniGuruApp.userData!!.student == null) {
                GuniGuruApp.apiService!!.updateInstructorProfile(
                    "${GuniGuruApp.userData!!.id}",
                    request
                ).enqueue(object :
                    Callback<ReturnObject> {
                    override fun onResponse(
                        call: Call<ReturnObject>,
                        response: Response<ReturnObject>
                    ) {
                        try {
                            AppConstants.hideProgress()
                            if (response.isSuccessful()) {
                                val strData = Gson().toJson(response.body()!!.data)
                                Log.e("Login Response", response.toString())
                                val itemType = object : TypeToken<UserData?>() {}.type
                                val data: UserData = Gson().fromJson(strData, itemType)
                                // The user returned by the server replaces the stored one before
                                // the screen closes. The student branch below does the same.
                                PreferenceHelper.saveUserData(data)
                                AppConstants.showToast(
                                    activity,
                                    resources.getString(R.string.successProfileSaved)
                                )
                                finish()
                            } else {
                                if (response.errorBody() != null) {

                                    AppConstants.showError(activity, response.errorBody()!!.string())
                                }
                                StringUtils.runInBackground(activity, response)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                        AppConstants.hideProgress()
                        // Network failures show the localized message when there is one, otherwise
                        // the throwable's text, and the form stays open for another attempt.
                        AppConstants.showMessage(activity, t.localizedMessage ?: t.toString())
                    }

                })
            } else {
                GuniGuruApp.apiService!!.updateStudentProfile(
                    "${GuniGuruApp.userData!!.id}",
                    request
                ).enqueue(object :
                    Callback<ReturnObject> {
                    override fun onResponse(
                        call: Call<ReturnObject>,
                        response: Response<ReturnObject>
                    ) {
                        try {
                            AppConstants.hideProgress()
                            if (response.isSuccessful()) {
                                val strData = Gson().toJson(response.body()!!.data)
                                Log.e("Login Response", response.toString())
                                val itemType = object : TypeToken<UserData?>() {}.type
                                val data: UserData = Gson().fromJson(strData, itemType)
                                PreferenceHelper.saveUserData(data)
                                AppConstants.showToast(
                                    activity,
                                    resources.getString(R.string.successProfileSaved)
                                )
                                finish()

                            } else {
                                if (response.errorBody() != null) {

                                    AppConstants.showError(activity, response.errorBody()!!.string())
                                }
                                StringUtils.runInBackground(activity, response)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                        AppConstants.hideProgress()
                        AppConstants.showMessage(activity, t.localizedMessage ?: t.toString())
                    }

                })
            }
            // Returning here skips requestFocus, which applies only to a failed check. Every
            // failing branch above assigns focusView before reaching that call.
            return
        }
        focusView.requestFocus()
    }

    @OnClick(R.id.img_back)
    fun onClickBack() {
        finish()
    }

    /**
     * Builds a date from the picker's values and writes it as yyyy-MM-dd. Months arrive zero-based
     * from the picker, and the format shows them one-based, so month 0 is written as 01.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {

        val date = Calendar.getInstance()
        date.set(year, month, dayOfMonth)
        val getDate = date.time

        // Locale.ENGLISH keeps the digits and separators in ASCII whatever the device locale is.
        val dateFormat1: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val formattedDate = dateFormat1.format(getDate)
        et_birthdate.setText("${formattedDate}")


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request code 100 comes from selectImage, which has already started the chooser, so it
        // is not replayed. Any other granted permission replays a click on the profile image. When
        // every permission is denied, nothing happens.
        if (requestCode == 100) return
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                // performClick goes through the ButterKnife binding to selectImage, which opens
                // the image chooser again now that a permission has been granted. The loop stops
                // at the first granted result, so the chooser opens at most once per call.
                img_profile!!.performClick()
                break
            }
        }
    }

    @OnClick(R.id.et_birthdate)
    fun selectBirthDate() {
        // The dialog always opens on today's date, not on the date already shown in et_birthdate.
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, this, year, month, dayOfMonth)
        datePickerDialog.show()
    }

    @OnClick(R.id.img_profile)
    fun selectImage() {

        // The permission request is asynchronous, and the chooser below starts right away
        // regardless of its outcome. onRequestPermissionsResult does not replay request code 100.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                100
            )
        }
        // Request code 200 is the code onActivityResult checks before reading the picked image.
        startActivityForResult(createImageSourceIntent(), 200);
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
