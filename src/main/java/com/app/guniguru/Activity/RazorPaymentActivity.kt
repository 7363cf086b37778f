/*
 * Runs a Razorpay checkout for a cart passed in the starting Intent, then captures the payment and
 * records the cart as paid on the app's server. onCreate reads the cart JSON and amounts from the
 * extras, builds text summaries of the courses, events and ebooks, converts the total to minor
 * units and asks the server to create an order. A successful response stores orderData and calls
 * openCheckout. Razorpay then calls onPaymentSuccess or onPaymentError, and success posts a
 * capture request whose result is handed to createCart. orderData must be set before openCheckout
 * or onPaymentSuccess read it, and the progress indicator shown in onCreate stays up until a later
 * callback hides it.
 */
package com.app.guniguru.Activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import base.BaseActivity
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.AmountRequest
import com.app.guniguru.Common.OrderCreateRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CartDatumData
import com.app.guniguru.Models.razorpayCaptureData
import com.app.guniguru.Models.razorpayOrderData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONObject
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
import java.util.Random

class RazorPaymentActivity: BaseActivity(), PaymentResultListener,
    ExternalWalletListener {
    lateinit var layout_payment_success: LinearLayout
    lateinit var webView: WebView
    /**
     * Set to this activity in onCreate and used as the Context for dialogs, toasts and intents
     * inside the network callbacks.
     */
    lateinit var hostActivity: RazorPaymentActivity
    /**
     * Total in major units from the TOTAL_AMOUNT extra; onCreate converts it to minor units for
     * the order, and openCheckout sends it unchanged in the notes.
     */
    var totalAmount: Double = 0.0
    /**
     * Built once in onCreate as "#TS" plus a zero-padded random number below 10000; for example,
     * nextInt returning 42 gives "#TS0042". Separate runs can produce the same receipt.
     */
    lateinit var receiptId: String
    lateinit var orderData: razorpayOrderData
    /**
     * currency, tax, discountAmount and discountCode come straight from the Intent extras, are
     * null when an extra is absent, and are passed on only as checkout notes (currency is also
     * sent with the order).
     */
    var currency: String? = ""
    var tax: String? = ""
    var discountAmount: String? = ""
    var discountCode: String?  = ""
    val random = Random()
    var cartItems: List<CartDatumData> = listOf()
    /**
     * Each summary string gets "(name,itemId,price)-" per matching item; one course named Yoga
     * with id 7 and price 499 gives "(Yoga,7,499)-".
     */
    var cartCourses: String  = ""
    var cartEvents: String  = ""
    var cartEbooks: String  = ""

    companion object {
        const val CART_CREATE_REQUEST_CODE: Int = 0
    }

    /**
     * An external wallet choice is only logged; no order, capture or UI change follows from it.
     */
    override fun onExternalWalletSelected(walletName: String?, data: PaymentData?) {
        Log.e("SSSS", walletName.toString() ?: "")
        Log.e("paymentData", data.toString() ?: "")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops screenshots and keeps the payment screen out of non-secure displays
        // and the recents thumbnail.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.activity_razor_payment)
        ButterKnife.bind(this)
        receiptId = "#TS" + String.format("%04d", random.nextInt(10000))
        webView.settings.javaScriptEnabled = true
        hostActivity = this@RazorPaymentActivity
        // Preloading lets Checkout fetch its resources while the order request is still in flight,
        // before openCheckout runs.
        Checkout.preload(applicationContext)
        val bundle = intent.extras
        // Both the extras bundle and the CART_DATA string are required; if either is missing the
        // !! throws and onCreate fails.
        val jsonData: String = bundle!!.getString(AppConstants.CART_DATA)!!
        // The anonymous TypeToken keeps the generic List<CartDatumData> type so Gson can build
        // typed elements.
        val type = object : TypeToken<List<CartDatumData>>() {}.type
        val gson = GsonBuilder().create()
        cartItems = gson.fromJson(jsonData, type)
        totalAmount = intent.extras!!.getDouble(AppConstants.TOTAL_AMOUNT)
        currency = intent.extras!!.getString(AppConstants.CURRENCY)
        tax = intent.extras!!.getString("TAX")
        discountAmount = intent.extras!!.getString("DISCOUNT")
        discountCode = intent.extras!!.getString("DISCOUNTName")
        // The checks run in order, so an itemType containing both "Course" and "Event" lands only
        // in cartCourses; types matching none of the three are left out of every summary.
        for (i in cartItems.indices) {
            if (cartItems.get(i).itemType.contains("Course")) {
                cartCourses += "(" + cartItems.get(i).name + "," + cartItems.get(i).itemId.toString() + "," + cartItems.get(i).price + ")-"
            } else if (cartItems.get(i).itemType.contains("Event")) {
                cartEvents += "(" + cartItems.get(i).name + "," + cartItems.get(i).itemId.toString() + "," + cartItems.get(i).price + ")-"
            } else if (cartItems.get(i).itemType.contains("Ebook")) {
                cartEbooks += "(" + cartItems.get(i).name + "," + cartItems.get(i).itemId.toString() + "," + cartItems.get(i).price + ")-"
            }
        }

        // Order amount in minor units, filled by splitting the text form of totalAmount at the
        // decimal point.
        var amount=0;
        val loading = this@RazorPaymentActivity.resources.getString(R.string.please_wait)
        AppConstants.showProgress(hostActivity)
        // Example: 499.5 becomes "499.5", splits into "499" and "5", the fraction pads to "50",
        // giving 49950. Extra digits are cut, not rounded: 12.345 yields "34" and 1234.
        val amtarray : List<String> = totalAmount.toString().replace(".","#").split("#")
        if (amtarray.size>1){
            // the fractional part is read as two digits of minor units
            amount = amtarray[0].toInt()*100 + amtarray[1].padEnd(2, '0').take(2).toInt()
        }else{
            // Taken when the text has no decimal point, so the whole value is scaled by 100.
            amount = amtarray[0].toInt()*100 + 0
        }


        // The server creates the order from the minor-unit amount, the currency extra and the
        // receipt id.
        val ORDER_REQUEST= OrderCreateRequest(
            amount= amount,
            currency= currency,
            receipt= receiptId
        )
        var call: Call<razorpayOrderData> =
            GuniGuruApp.authApiService.razorPayCreateOrder(ORDER_REQUEST)
        call.enqueue(object : Callback<razorpayOrderData> {
            override fun onResponse(
                call: Call<razorpayOrderData>,
                response: Response<razorpayOrderData>
            ) {
                try {
                    // The body is re-serialised and parsed into a new razorpayOrderData; progress
                    // is not hidden here because the chain continues into checkout.
                    if (response.isSuccessful) {
                        val res = Gson().toJson(response.body())
                        Log.e("Response", response.toString())
                        val type =
                            object : TypeToken<razorpayOrderData>() {}.type
                        orderData = Gson().fromJson(res, type)
                        openCheckout();
                    } else {
                        // On an error response progress is hidden and any error body is shown in
                        // an alert; the checkout is never opened.
                        AppConstants.hideProgress()
                        response.errorBody()?.let {
                            AppConstants.showErrorAlert(hostActivity, it.string())
                        }
                        StringUtils.runInBackground(hostActivity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppConstants.hideProgress()
                }
            }

            // A network failure shows a dialog whose OK button is handled by
            // RazorPaymentDialogListener.
            override fun onFailure(call: Call<razorpayOrderData>, t: Throwable) {
                AppConstants.hideProgress()
                val mAlertDialog = AlertDialog.Builder(hostActivity)
                mAlertDialog.setTitle("Payment Failed!!!")
                mAlertDialog.setMessage("Your Payment is not completed please try again or after some time.")
                mAlertDialog.setPositiveButton(
                    "Ok",
                    RazorPaymentDialogListener(
                        this@RazorPaymentActivity
                    )
                )
                mAlertDialog.create().show()

            }


        })
    }

    /**
     * Records the captured payment against the cart items. Keys are "carts[<id>]" mapped to the
     * same id, so item 12 gives "carts[12]"="12"; two items with one id merge into a single entry.
     */
    fun createCart(parent: RazorPaymentActivity, razorPayCaptureData: razorpayCaptureData) {
        var req = HashMap<String, String>();
        for(i in 0..parent.cartItems.size-1){
            req.put("carts[" + parent.cartItems.get(i).id + "]", parent.cartItems.get(i).id.toString())
        }
        var jsonData = Gson().toJson(razorPayCaptureData)
        Log.e(
            "call response :::: ",
            GuniGuruApp.userData.id.toString() + "\n" + razorPayCaptureData.id + "\n" + req.toString() + "\n" + jsonData.toString()
        )
        // Sends the user id, the capture id, the cart map and the whole capture object in one
        // request.
        val call = GuniGuruApp.apiService.createCartSuccess(
            GuniGuruApp.userData.id,
            razorPayCaptureData.id,
            req,
            razorPayCaptureData
        )
        call.enqueue(object :
            Callback<ReturnObject?> {
            override fun onResponse(
                call: Call<ReturnObject?>,
                response: Response<ReturnObject?>
            ) {
                // Progress is hidden first; if this logging throws, the method returns before any
                // UI change.
                try {
                    Log.e(
                        "call response :::: ",
                        call.request().toString()
                    )
                    AppConstants.hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                try {
                    if (response.isSuccessful) {
                        Thread(Runnable {
                        }).start()
                        val res = Gson().toJson(response.body())
                        Log.e("Login Response", response.toString())
                        val type =
                            object : TypeToken<ReturnObject?>() {}.type
                        val returnObject: ReturnObject? = Gson().fromJson(res, type)
                        // The stored cart count is reset to "0" only for a successful response.
                        PreferenceHelper.putStringPreference(AppConstants.CART_COUNT, "0")
                        parent.layout_payment_success.visibility = View.VISIBLE
                    } else {
                        response.errorBody()?.let {
                            AppConstants.showError(
                                parent.hostActivity,
                                it.string()
                            )
                        }
                        StringUtils.runInBackground(
                            parent.hostActivity,
                            response
                        )
                        // Both branches show the success layout and then hide the web view; the
                        // error branch also shows the error body.
                        parent.layout_payment_success.visibility = View.VISIBLE
                    }
                    parent.webView.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On network failure the success layout set in onPaymentSuccess stays visible and only
            // a toast reports the problem.
            override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                AppConstants.hideProgress()
                Toast.makeText(parent.hostActivity, "Your order could not be recorded. Please contact support.", Toast.LENGTH_LONG).show()
            }
        })


    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Opens MainActivity with CLEAR_TOP and NEW_TASK, so activities above an existing MainActivity
     * instance, including this one, are removed.
     */
    @OnClick
    fun onClickDashBoARD() {
        val i = Intent(
            hostActivity,
            MainActivity::class.java
        )
        i.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }


    /**
     * Called by Checkout after the user pays; shows the success layout at once, then captures
     * using the amount and currency of the server order, not totalAmount. A null payment id turns
     * into the text "null".
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        layout_payment_success.visibility = View.VISIBLE
        Log.e("SuccessPayment!!!!", "" + razorpayPaymentId)
        val AMOUNT_REQUEST= AmountRequest(
            orderData.amount,
            orderData.currency
        )
        GuniGuruApp.authApiService.razorPayCapture(razorpayPaymentId.toString(),AMOUNT_REQUEST).enqueue(object : Callback<razorpayCaptureData> {
            override fun onResponse(call: Call<razorpayCaptureData>, response: Response<razorpayCaptureData>)
            {
                try {
                    if (response.isSuccessful) {
                        val res = Gson().toJson(response.body())
                        Log.e("Login Response", response.toString())
                        val type =
                            object : TypeToken<razorpayCaptureData>() {}.type
                        val returnObject = Gson().fromJson<razorpayCaptureData>(res, type)
                        // Capture succeeded, so the cart is recorded; createCart's callback hides
                        // progress.
                        createCart(this@RazorPaymentActivity, returnObject)
                        Log.e("Tag Payment :::: ", returnObject.toString())
                    } else {
                        // A rejected capture hides progress and shows the error, but the success
                        // layout set above stays visible.
                        AppConstants.hideProgress()
                        response.errorBody()?.let {
                            AppConstants.showError(
                                hostActivity,
                                it.string()
                            )
                        }
                        StringUtils.runInBackground(hostActivity, response)
                    }
                }catch (e: Exception) {
                    AppConstants.hideProgress()
                    e.printStackTrace();
                }
            }
            // Only a network failure of the capture hides the success layout again.
            override fun onFailure(call: Call<razorpayCaptureData>, t: Throwable) {
                AppConstants.hideProgress()
                layout_payment_success.visibility = View.GONE
                Toast.makeText(hostActivity, "Your Payment is not completed please try again or after some time.", Toast.LENGTH_LONG).show()
            }
        })
    }


     /**
      * Builds the Checkout options from orderData and the signed-in user and opens the Razorpay
      * screen; the result comes back through onPaymentSuccess or onPaymentError. Any exception
      * while building or opening shows a short toast instead.
      */
     fun openCheckout()
     {
         /* instantiate checkout */
         val checkout = Checkout()
         checkout.setKeyID(AppConstants.RAZORPAY_KEY_ID);

         try {
             checkout.setImage(R.mipmap.ic_launcher)

             /**
              * Pass your payment options to the Razorpay Checkout as a JSONObject
              */
             val options = JSONObject()
             options.put("name", GuniGuruApp.userData.name)
             options.put("description", "GuniGuru Payment.")
                 options.put("theme.color","#D9B98D")
             options.put("image", GuniGuruApp.userData.image)
             // Currency, amount and order_id come from the server order so the checkout matches
             // what onPaymentSuccess later captures.
             options.put("currency", orderData.currency)
             options.put("amount", orderData.amount)
             options.put("order_id", orderData.id)
             val preFill = JSONObject()
             preFill.put("email", GuniGuruApp.userData.email)
             preFill.put("contact", GuniGuruApp.userData.mobile)


             val checkoutOptions = JSONObject()
             val checkoutConfig = JSONObject()
             val readonly = JSONObject()
             checkoutOptions.put("checkout",checkoutConfig)
             // Email is marked read-only and contact editable; the same readonly object is placed
             // at the top level and under options.checkout.
             readonly.put("email",true)
             readonly.put("contact",false)
             options.put("readonly",readonly)
             checkoutConfig.put("readonly",readonly)
             options.put("options",checkoutOptions)

                 // Notes carry the cart summaries, discount, tax and the unconverted totalAmount
                 // along with the payment.
                 val notes = JSONObject()
                 notes.put("user_id", GuniGuruApp.userData.id)
                 notes.put("cart_courses", cartCourses)
                 notes.put("cart_ebooks", cartEbooks)
                 notes.put("cart_events", cartEvents)
                 notes.put("currency", currency)
                 notes.put("discount_amount", discountAmount)
                 notes.put("discount_code", discountCode)
                 notes.put("tax", tax)
                 notes.put("total_amount", totalAmount)
                 notes.put("payment_from", "ANDROID")
                 options.put("notes", notes)



             options.put("prefill", preFill)
             checkout.open(this, options)
             options.toString()
         } catch (e: Exception) {
             Toast.makeText(this@RazorPaymentActivity, "Error in payment: " + e.message, Toast.LENGTH_SHORT).show()
             e.printStackTrace()
         }
     }

    /**
     * Hides the success layout, shows a toast and finishes; the logging after finish() still runs
     * because finish only schedules closing the activity.
     */
    override fun onPaymentError(errorCode: Int, response: String?) {
        layout_payment_success.visibility = View.GONE
        Toast.makeText(hostActivity, "Payment Failed", Toast.LENGTH_LONG).show()
        finish()
        Log.e("PaymentError!!!!", "Response" + response)
        Log.e("PaymentError!!!!", "Code" + errorCode)
    }
}
