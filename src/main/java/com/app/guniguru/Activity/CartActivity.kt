/*
 * Shows the user's cart and lets them apply or remove a discount coupon. It also makes them pick a
 * country, state and city before going to payment. FetchCartTask loads the cart over
 * HttpURLConnection, fills the list and totals, then fetches the countries. Picking a country
 * loads its states, and picking a state loads its cities. Each spinner starts with a placeholder
 * at position 0, so list index i appears at position i + 1. Coupon changes and row deletions clear
 * cartItems and run FetchCartTask again. Checkout checks the three spinners, posts the chosen ids,
 * updates the cached user and calls startPayment.
 */
package com.app.guniguru.Activity

import network.NetworkUtils
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.CartAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.LocationRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CartData
import com.app.guniguru.Models.CartDatumData
import com.app.guniguru.Models.CityData
import com.app.guniguru.Models.CountryData
import com.app.guniguru.Models.StateData
import com.app.guniguru.Models.UpdateLocationResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class CartActivity : BaseActivity() {

    /**
     * These lists back the country, state and city spinners, and their order matches the spinners'
     * rows after the placeholder. So spinner position p reads entry p - 1: position 3 reads
     * countries[2].
     */
    val countries = ArrayList<CountryData>()
    val states = ArrayList<StateData>()
    /**
     * Each names list holds the placeholder label first, then every name in the order of its
     * matching data list. It is rebuilt from scratch on each load.
     */
    val stateNames = ArrayList<String>()
    val cities = ArrayList<CityData>()
    val cityNames = ArrayList<String>()

    /**
     * Hidden, together with the checkout button, when the cart comes back empty. ll_no_course is
     * shown in its place.
     */
    @BindView(R.id.scroll_view)
    lateinit var scroll_view: androidx.core.widget.NestedScrollView

    @BindView(R.id.layout_discount)
    lateinit var layout_discount: LinearLayout

    @BindView(R.id.tv_tax_value)
    lateinit var tv_tax_value: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.tv_tax)
    lateinit var tv_tax: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.tv_coupon_code)
    lateinit var tv_coupon_code: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.tv_appliedCodePer)
    lateinit var tv_appliedCodePer: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.ll_no_course)
    lateinit var ll_no_course: LinearLayout

    /**
     * applyDiscount(false) reads this field. Each onResponse of a coupon request empties it, on
     * success or error, but onFailure leaves it as typed.
     */
    @BindView(R.id.edt_discountCoupon)
    lateinit var edt_discountCoupon: androidx.appcompat.widget.AppCompatEditText

    @BindView(R.id.tv_discount)
    lateinit var tv_discount: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.tv_total)
    lateinit var tv_total: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.tv_finalTotal)
    lateinit var tv_finalTotal: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.tv_exploreNow)
    lateinit var tv_exploreNow: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.tv_apply)
    lateinit var tv_apply: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.tv_remove_coupon)
    lateinit var tv_remove_coupon: androidx.appcompat.widget.AppCompatTextView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.txt_checkOut)
    lateinit var txt_checkOut: TextView


    @BindView(R.id.spinnerCity)
    lateinit var spinnerCity: AppCompatSpinner

    @BindView(R.id.spinnerCountry)
    lateinit var spinnerCountry: AppCompatSpinner

    @BindView(R.id.spinnerState)
    lateinit var spinnerState: AppCompatSpinner

    /**
     * textState and textcity start disabled in onCreate. Each is enabled only once the level above
     * it has a choice. Each text view is hidden once its spinner has a choice.
     */
    @BindView(R.id.textCity)
    lateinit var textcity: AppCompatTextView

    @BindView(R.id.textCountry)
    lateinit var textCountry: AppCompatTextView

    @BindView(R.id.textState)
    lateinit var textState: AppCompatTextView

    /**
     * Checks country, then state, then city, and stops at the first failure. A spinner still on
     * position 0 fails, and so does a state or city whose name equals "unknown" in any letter
     * case. Only when every check passes is the location posted. Payment starts only after a
     * successful reply.
     */
    @OnClick
    fun onCLickCheckout() {
        var validation = true
        if (spinnerCountry.selectedItemPosition <= 0) {
            validation = false
            AppConstants.showMessage(
                this,
                resources.getString(R.string.country_validation)
            )

            // Making the spinner focusable in touch mode lets requestFocus take effect, which
            // points the user at the field that failed.
            spinnerCountry.isFocusableInTouchMode = true
            spinnerCountry.requestFocus()
        } else if (spinnerState.selectedItemPosition <= 0) {
            validation = false
            AppConstants.showMessage(
                this,
                resources.getString(R.string.state_validation)
            )

            spinnerState.isFocusableInTouchMode = true
            spinnerState.requestFocus()
        } else if (states[spinnerState.selectedItemPosition - 1].name.equals(
                "unknown",
                true
            )
        ) {
            // This branch is reached only after position > 0 has been confirmed above, so
            // states[position - 1] is a valid index: position 1 reads states[0].
            validation = false
            AppConstants.showMessage(
                this,
                resources.getString(R.string.state_validation)
            )
        } else if (spinnerCity.selectedItemPosition <= 0) {
            validation = false
            AppConstants.showMessage(
                this,
                resources.getString(R.string.city_validation)
            )

            spinnerCity.isFocusableInTouchMode = true
            spinnerCity.requestFocus()
        } else if (cities[spinnerCity.selectedItemPosition - 1].name.equals(
                "unknown",
                true
            )
        ) {
            validation = false
            AppConstants.showMessage(
                this,
                resources.getString(R.string.city_validation)
            )
        }
        if (validation) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity)
            // Each id is sent as a string. With the third country row selected (position 3),
            // countries[2].id is sent, and likewise for state and city.
            val req = LocationRequest(
                "" + countries[spinnerCountry.selectedItemPosition - 1].id
                , "" + states[spinnerState.selectedItemPosition - 1].id,
                "" + cities[spinnerCity.selectedItemPosition - 1].id

            )
            GuniGuruApp.apiService.updateUserLocation(req)
                .enqueue(object : Callback<ReturnObject> {
                    override fun onResponse(
                        call: Call<ReturnObject>,
                        response: Response<ReturnObject>
                    ) {
                        try {
                            AppConstants.hideProgress()

                            if (response.isSuccessful) {
                                val json = Gson().toJson(response.body()!!.data)
                                val returnObject = object : TypeToken<List<UpdateLocationResponse>>() {

                                }.type

                                var locationData: List<UpdateLocationResponse> =
                                    Gson().fromJson(json, returnObject)
                                // Only element 0 of the reply is read. An empty list leaves the
                                // cached user as it was.
                                if (locationData.size > 0) {
                                    var l = locationData.get(0)
                                    // Only a cached city (with its state and country) is updated;
                                    // a user without one still goes on to payment.
                                    GuniGuruApp.userData.city?.state?.country?.id = l.country_id.toInt()
                                    // An exception from these conversions or from saveUserData
                                    // lands in the catch below. That shows the retry message and
                                    // skips startPayment.
                                    GuniGuruApp.userData.city?.state?.id = l.state_id.toInt()
                                    GuniGuruApp.userData.city?.id = l.city_id
                                    // Saving this lets the country, state and city loaders find
                                    // these ids next time and preselect the same place.
                                    PreferenceHelper.saveUserData(GuniGuruApp.userData)
                                }

                                // startPayment dereferences cartData, which FetchCartTask sets.
                                // Checkout is shown only after a cart with items has loaded.
                                startPayment(activity)

                            } else {
                                val error = response.errorBody()
                                if (error != null) {
                                    AppConstants.showError(
                                        activity,
                                        error.string()
                                    )
                                }

                                StringUtils.runInBackground(activity, response)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Shown for any exception while handling a successful or failed reply.
                            // The progress dialog was already hidden at the top of the try.
                            AppConstants.showMessage(activity, "Could not save your location. Please try again.")

                        }
                    }

                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                        AppConstants.hideProgress()
                        AppConstants.showMessage(activity, "Could not save your location. Please try again.")
                    }
                })
        }

    }


    /**
     * Opens MainActivity with the extra "explore" set to "course" and finishes this screen. Back
     * from MainActivity therefore does not return to the cart.
     */
    @OnClick
    fun OnClickExplore() {
        val i = Intent(activity, MainActivity::class.java)
        i.putExtra("explore", "course")
        startActivity(i)
        finish()
    }

    @OnClick
    fun OnClickcity() {
        // Uses the same state checks as checkout. When they pass, the cities of the chosen state
        // are fetched again and checkout is shown.
        if (spinnerState.selectedItemPosition <= 0 || states[spinnerState.selectedItemPosition - 1].name.equals(
                "unknown",
                true
            )
        ) {
            AppConstants.showMessage(
                this,
                resources.getString(R.string.state_validation)
            )

        }else{
            textcity.visibility = View.GONE
            loadCities("" + states[spinnerState.selectedItemPosition - 1].id)
            txt_checkOut.visibility = View.VISIBLE
        }

    }

    /**
     * Makes no request. It only hides the country prompt and unlocks the state selector.
     */
    @OnClick
    fun OnClickcountry() {
        textCountry.visibility = View.GONE
        textState.isEnabled = true
    }

    @OnClick
    fun OnClickstate() {
        // A real country (position > 0) is needed before its states are fetched and the city
        // selector is unlocked.
        if (spinnerCountry.selectedItemPosition <= 0) {
            AppConstants.showMessage(
                this,
                resources.getString(R.string.country_validation)
            )

        } else {
            textState.visibility = View.GONE
            loadStates("" + countries[spinnerCountry.selectedItemPosition - 1].id)
            textcity.isEnabled = true
        }
    }

    /**
     * Fetches the cities for the given state id and rebuilds cities and cityNames from empty, so
     * repeated calls never stack entries. If the cached user's city id is in the reply, that row
     * is preselected. The state listener passes "-1" when the state spinner sits on its
     * placeholder.
     */
    fun loadCities(id: String) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService.getCity(id)
            .enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        if (response.isSuccessful) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            cities.clear()
                            cityNames.clear()
                            // Adding the placeholder first is what shifts every city to position
                            // index + 1.
                            cityNames.add(resources.getString(R.string.city))

                            val returnObject = object : TypeToken<List<CityData>>() {

                            }.type
                            var c: List<CityData> =
                                Gson().fromJson(json, returnObject)
                            cities.addAll(c)
                            // Stays -1 unless the cached city id matches. If several entries
                            // match, the last one wins, because the loop keeps overwriting it.
                            var cityPos = -1;

                            for (i in cities.indices) {
                                cityNames.add(cities.get(i).name)
                                if (GuniGuruApp.userData.city?.id == cities.get(i).id) {
                                    cityPos = i;
                                }
                            }

                            val cityAdapter = ArrayAdapter(
                                activity,
                                R.layout.spinner_item_,
                                cityNames
                            )

                            // Layout for All ROWs of Spinner.  (Optional for ArrayAdapter).
                            cityAdapter.setDropDownViewResource(R.layout.spinner_drop_down)
                            spinnerCity.adapter = cityAdapter
                            if (cityPos != -1) {
                                // DEFAULT_INDEX is 0, so a match at cities[4] selects spinner
                                // position 5, just past the placeholder.
                                spinnerCity.setSelection(cityPos + DEFAULT_INDEX + 1)
                                // A preselected city counts as a complete choice, so the prompt is
                                // hidden and checkout is shown.
                                textcity.visibility = View.GONE
                                txt_checkOut.visibility = View.VISIBLE
                            }
                        } else {
                            // Same error path as the other loaders: the body text is shown if
                            // present, then the response goes to StringUtils.runInBackground.
                            AppConstants.hideProgress()
                            val error = response.errorBody()
                            if (error != null) {
                                AppConstants.showError(
                                    activity,
                                    error.string()
                                )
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
     * Fetches the states for the given country id and rebuilds states and stateNames from empty.
     * It preselects the cached user's state when the reply contains it. The country listener
     * passes "-1" when the country spinner sits on its placeholder.
     */
    fun loadStates(id: String) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService.getState(id)
            .enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        if (response.isSuccessful) {
                            stateNames.clear()
                            states.clear()
                            stateNames.add(resources.getString(R.string.state))
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val returnObject = object : TypeToken<List<StateData>>() {

                            }.type
                            var c: List<StateData> =
                                Gson().fromJson(json, returnObject)
                            states.addAll(c)
                            // cityPos here holds the index in states of the cached user's state,
                            // or -1 if there is none.
                            var cityPos = -1;

                            for (i in states.indices) {
                                stateNames.add(states.get(i).name)
                                // The nullable chain with == true matches only when the cached
                                // city, its state and that state's id all exist and equal this
                                // entry's id. Any null yields false.
                                if (GuniGuruApp.userData.city?.state?.id?.equals(states.get(i).id) == true) {
                                    cityPos = i;
                                }

                            }

                            val stateAdapter = ArrayAdapter(
                                activity,
                                R.layout.spinner_item_,
                                stateNames
                            )

                            // Layout for All ROWs of Spinner.  (Optional for ArrayAdapter).
                            stateAdapter.setDropDownViewResource(R.layout.spinner_drop_down)
                            // Setting the adapter, and the selection below, lets the state
                            // listener from onCreate run. That listener calls loadCities for the
                            // selected state, or with "-1" on the placeholder.
                            spinnerState.adapter = stateAdapter

                            if (cityPos != -1) {
                                // Same arithmetic as for cities: a match at states[2] selects
                                // position 3.
                                spinnerState.setSelection(cityPos + DEFAULT_INDEX + 1)
                                textState.visibility = View.GONE
                                textcity.isEnabled = true
                            }

                        } else {
                            AppConstants.hideProgress()
                            val error = response.errorBody()
                            if (error != null) {
                                AppConstants.showError(
                                    activity,
                                    error.string()
                                )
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
     * Set to this in onCreate before any request starts. Callbacks, FetchCartTask and startPayment
     * all go through it.
     */
    lateinit var activity: CartActivity
    var adapter: CartAdapter? = null
    /**
     * FetchCartTask only appends to this list and never replaces it, so every reload path clears
     * it first. startPayment also serialises it into the payment intent.
     */
    var cartItems = ArrayList<CartDatumData>()
    /**
     * Holds the last parsed cart. It is null until the first load finishes and again when a load
     * yields no cart. startPayment needs it to be non-null.
     */
    var cartData: CartData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots of this window and keeps its content out of the
        // recent-apps preview.
        this.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_cart)
        activity =  this

        // Views must be bound here, before the enabling calls and listeners below touch them.
        ButterKnife.bind(this)
        // Without a network nothing loads, including the country list, because that list is
        // fetched only after the cart.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            FetchCartTask().execute()
        }
        textState.isEnabled = false
        textcity.isEnabled = false

        // Every selection, the placeholder included, reloads states. The placeholder sends "-1" as
        // the country id.
        spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                var id = "-1"
                if (spinnerCountry.selectedItemPosition > 0) {
                    id = "" + countries[spinnerCountry.selectedItemPosition - 1].id
                }
                loadStates(id)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        // Likewise, every state selection reloads cities, with "-1" for the placeholder.
        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                var id = "-1"
                if (spinnerState.selectedItemPosition > 0) {
                    id = "" + states[spinnerState.selectedItemPosition - 1].id
                }
                loadCities(id)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Loads the cart text on a background thread. On the main thread it then parses it, fills the
     * list, totals and coupon row, and fetches the countries if the cart has items. Every call
     * site builds a new instance, as each AsyncTask runs only once.
     */
    inner class FetchCartTask() : AsyncTask<Void?, Void?, String?>() {
        /** The cart screen, for the row click relays that hold this task (CartActionCallback). */
        @JvmField
        val outerActivity: CartActivity = this@CartActivity

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            AppConstants.hideProgress()

            System.out.println("JSON RESP:" + result)
            val returnType = object : TypeToken<CartData?>() {}.type
            // Reset before parsing, so a load that yields nothing leaves cartData null rather than
            // holding the previous cart.
            cartData = null
            var c: CartData? =
                Gson().fromJson(result, returnType)
            cartData = c
            val items = c?.data
            // A null result from doInBackground, or a cart with no data list, ends here after the
            // message. cartItems keeps whatever it held, which on every reload path is empty.
            if (c == null || items == null) {
                AppConstants.showMessage(activity, "Unable to load the cart. Please try again.")
                return
            }
            // Relies on the caller having cleared cartItems, since addAll appends.
            cartItems.addAll(items)
            if (cartItems.isNotEmpty()) {


                var currency = c.meta.cartCalculations.currency

                // Without a currency the adapter gets an empty symbol and the totals below are
                // bare amounts. With one, each total is the symbol, a space, then the amount.
                if (currency != null) {
                    adapter =
                        CartAdapter(activity, cartItems, currency.symbol)

                } else {
                    adapter =
                        CartAdapter(activity, cartItems, "")
                }
                recyclerView.adapter = adapter
                adapter!!.notifyDataSetChanged()

                txt_checkOut.visibility = View.VISIBLE

                if (currency != null) {
                    tv_total.setText(currency.symbol + " " + c.meta.cartCalculations.subTotal)
                    tv_finalTotal.setText(
                        currency.symbol + " " + c.meta.cartCalculations.total
                    )
                } else {
                    tv_total.setText("" + c.meta.cartCalculations.subTotal)
                    tv_finalTotal.setText(
                        "" + c.meta.cartCalculations.total
                    )
                }
                // The tax label joins the rate value and its type with no separator between them.
                tv_tax.setText("Tax " + c?.meta?.cartCalculations?.tax?.value + c?.meta?.cartCalculations?.tax?.type)
                tv_tax_value.setText((if (currency != null) currency.symbol + " " else "") + c?.meta?.cartCalculations?.tax!!.amount)

                if (c?.meta?.cartCalculations?.discount != null) {
                    var discount = c?.meta?.cartCalculations?.discount

                    // A zero amount hides the discount row. A null discount skips this block
                    // entirely and leaves the row's visibility as it was, which is why
                    // applyDiscount(true) hides it itself.
                    if (discount?.amount == 0.0) {
                        layout_discount.visibility = View.GONE
                    } else {
                        layout_discount.visibility = View.VISIBLE

                        tv_discount.setText(
                            "- " + c?.meta?.cartCalculations?.currency!!.symbol + " " + discount?.amount
                        )

                        tv_coupon_code.setText(discount?.code)
                        // Like the tax label, the code's value and type are joined with no
                        // separator.
                        tv_appliedCodePer.setText("Applied Code " + discount?.value + discount?.type)
                    }
                }


                // Every load that finds items builds a new adapter, so the row listener must be
                // attached again each time.
                adapter!!.listener = CartActionCallback(this)

                resources.getString(R.string.please_wait)
                AppConstants.showProgress(activity)

                // The country list is fetched only when the cart has items, and again after each
                // reload. It starts the country, state and city chain.
                GuniGuruApp.apiService.getCountry().enqueue(object : Callback<ReturnObject> {
                    override fun onResponse(
                        call: Call<ReturnObject>,
                        response: Response<ReturnObject>
                    ) {
                        try {
                            AppConstants.hideProgress()
                            if (response.isSuccessful) {
                                val json = Gson().toJson(response.body()!!.data)
                                Log.e("Login Response", response.toString())
                                val returnObject = object : TypeToken<List<CountryData>>() {

                                }.type
                                var c: List<CountryData> =
                                    Gson().fromJson(json, returnObject)
                                // Cleared first: each cart reload (after a coupon change) fetches the
                                // countries again.
                                countries.clear()
                                countries.addAll(c)
                                var countryNames: ArrayList<String> = ArrayList<String>()
                                countryNames.add(resources.getString(R.string.country))

                                // Holds the index in countries of the cached user's country, or
                                // -1. The last match wins.
                                var userCoutryPos = -1;
                                for (i in countries.indices) {
                                    countryNames.add(countries.get(i).name)
                                    if (GuniGuruApp.userData.city?.state?.country?.id?.equals(countries.get(i).id) == true) {
                                        userCoutryPos = i;
                                        countries.get(i).name
                                    }
                                }

                                val countryAdapter = ArrayAdapter(
                                    activity,
                                    R.layout.spinner_item_,
                                    countryNames
                                )

                                // Layout for All ROWs of Spinner.  (Optional for ArrayAdapter).
                                countryAdapter.setDropDownViewResource(R.layout.spinner_drop_down)
                                spinnerCountry.adapter = countryAdapter
                                if (userCoutryPos != -1) {
                                    // Selecting the saved country fires the country listener. That
                                    // calls loadStates, which can in turn preselect the saved
                                    // state and, through the state listener, the saved city.
                                    spinnerCountry.setSelection(userCoutryPos + DEFAULT_INDEX + 1)
                                    textCountry.visibility = View.GONE
                                    textState.isEnabled = true
                                }
                            } else {
                                AppConstants.hideProgress()
                                val error = response.errorBody()
                                if (error != null) {
                                    AppConstants.showError(
                                        activity,
                                        error.string()
                                    )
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

            } else {
                // An empty cart hides the content and checkout and shows the no-course panel. No
                // countries are fetched in this case.
                scroll_view.visibility = View.GONE

                txt_checkOut.visibility = View.GONE
                ll_no_course.visibility = View.VISIBLE
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            resources.getString(R.string.please_wait)
            // Shown before the request starts. onPostExecute hides it, and it is shown again if
            // the cart has items and the country fetch begins.
            AppConstants.showProgress(activity)
        }

        /**
         * Returns the response body as text, or null when the URL is malformed, there is no body,
         * or the I/O fails.
         */
        override fun doInBackground(vararg p0: Void?): String? {
            var url: URL? = null
            var urlConnection: HttpURLConnection? = null

            try {
                // The user id is read from the cached userData each time the task runs, and is
                // sent as the user_id query value.
                url = URL(AppConstants.BASE_URL + "/api/carts?user_id=" + GuniGuruApp.userData.id)
                System.out.println("API INPUT:" + AppConstants.BASE_URL + "/api/carts?user_id=" + GuniGuruApp.userData.id)
                urlConnection = url.openConnection() as HttpURLConnection
                // Allows 40 000 ms for connecting and 40 000 ms for each read, so a stalled server
                // can keep the progress dialog up that long per phase.
                urlConnection.readTimeout = 40000
                urlConnection.connectTimeout = 40000
                urlConnection.requestMethod = "GET"
                // The header value is the stored token type, a space, then the stored access
                // token.
                urlConnection.setRequestProperty(
                    "Authorization",
                    PreferenceHelper.getStringPreference(
                        "token_type",
                        ""
                    ) + " " + PreferenceHelper.getStringPreference(
                        "Access_token",
                        ""
                    )
                )

                urlConnection.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                urlConnection.setRequestProperty("Accept", "application/json")

                // Any status other than 200 reads the error stream. Its body still reaches
                // onPostExecute and is parsed as a cart.
                val inputStream = if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    urlConnection.inputStream
                } else {
                    urlConnection.errorStream
                }
                if (inputStream == null) {
                    return null
                }
                val readerInput = BufferedReader(InputStreamReader(inputStream))
                val contents = StringBuffer()
                var tmpLine: String? = null
                // use closes the reader, and the stream beneath it, even if reading throws.
                readerInput.use {
                    // readLine strips line breaks, so a multi-line body is joined into one line,
                    // which JSON parsing does not need anyway.
                    while ({ tmpLine = readerInput.readLine(); tmpLine }() != null) {
                        contents.append(tmpLine)
                    }
                }

                return contents.toString()
            } catch (e1: MalformedURLException) {
                e1.printStackTrace()
            } catch (e1: IOException) {
                e1.printStackTrace()
            } finally {
                // Runs on every exit path, including the early return and the caught exceptions.
                urlConnection?.disconnect()
            }
            return null
        }

    }
    /**
     * With isRemove true only the user id is sent. Otherwise the id and the typed code are sent.
     * Either way the user id is passed as a Double. On success the cart is reloaded with
     * FetchCartTask rather than read from this reply.
     */
    fun applyDiscount(isRemove: Boolean) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val call: Call<CartData> = if (isRemove) {
            GuniGuruApp.apiService.applyDiscount(GuniGuruApp.userData.id.toDouble())
        } else {
            GuniGuruApp.apiService.applyDiscount(GuniGuruApp.userData.id.toDouble(),
                edt_discountCoupon.text.toString())
        }
        call.enqueue(object : Callback<CartData> {

            override fun onResponse(
                call: Call<CartData>,
                response: Response<CartData>
            ) {
                try {
                    edt_discountCoupon.setText("")
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        val json = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        val returnObject = object : TypeToken<CartData?>() {

                        }.type
                        // Hidden right away, because a reloaded cart with no discount leaves the
                        // row's visibility untouched.
                        if (isRemove) {
                            layout_discount.setVisibility(View.GONE)
                        }
                        // Cleared before the reload, since FetchCartTask appends.
                        cartItems.clear()
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            FetchCartTask().execute()
                        }
                    } else {
                        AppConstants.hideProgress()
                        val error = response.errorBody()
                        if (error != null) {
                            AppConstants.showError(
                                activity,
                                error.string()
                            )
                        }
                        StringUtils.runInBackground(activity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<CartData>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }




    /** Response to removing a cart row (CartDeleteListener): reloads the cart on success. */
    inner class CartCallback : Callback<ReturnObject> {
        override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
            AppConstants.hideProgress()
            if (response.isSuccessful) {
                // Same reason as in applyDiscount: the reload appends to cartItems.
                cartItems.clear()
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    FetchCartTask().execute()
                }
            } else {
                StringUtils.runInBackground(activity, response)
            }
        }

        override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
            AppConstants.hideProgress()
        }
    }

    @OnClick
    fun onClickBack() {
        finish()
    }

    @OnClick
    fun onClickApply() {
        // Only an empty field is rejected, so a code made only of spaces is still sent.
        if (edt_discountCoupon.text.toString().isNullOrEmpty()) {
            AppConstants.showMessage(
                activity,
                "Please enter valid discount coupon code."
            )


        } else {
            applyDiscount(false)
        }
    }

    @OnClick
    fun onClickRemoveCode() {
        // Without a network this does nothing and shows no message.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            applyDiscount(true)
        }
    }

    companion object {
         /**
          * Added to the placeholder's +1 when preselecting a row. At 0, list index i maps to
          * spinner position i + 1.
          */
         const val DEFAULT_INDEX = 0

        /**
         * Requires cartData to be loaded already, since each !! throws otherwise. Sends the total,
         * currency code, tax amount, and discount value and code (when a coupon is applied) as
         * extras, plus the cart items as a JSON string.
         */
        fun startPayment(activity: CartActivity) {
            // activity.activity is the same instance, assigned in onCreate.
            val i = Intent(activity.activity, RazorPaymentActivity::class.java)
            i.putExtra(AppConstants.EXTRA_TOTAL,activity.cartData!!.meta.cartCalculations.total)
            i.putExtra(AppConstants.EXTRA_CURRENCY, activity.cartData!!.meta.cartCalculations.currency.code)
            i.putExtra("TAX", activity.cartData!!.meta.cartCalculations.tax.amount.toString())
            // The discount is null while no coupon is applied; the extras are then absent.
            i.putExtra("DISCOUNT", activity.cartData!!.meta.cartCalculations.discount?.value?.toString())
            i.putExtra("DISCOUNTName", activity.cartData!!.meta.cartCalculations.discount?.code?.toString())
            // The cart rows are sent as one Gson JSON string in a single extra.
            i.putExtra(AppConstants.EXTRA_CART_ITEMS,Gson().toJson(activity.cartItems))
            activity.startActivity(i)
        }

    }
}
