/*
 * Shows the signed-in student's order history: subscriptions and one-off invoices from the server
 * are flattened into one list of OrderHistoryModel rows, with an empty-state layout when there is
 * nothing to show. onCreate binds the views, sets hostActivity, attaches the adapter to
 * orderHistoryModels and, if the network is up, calls loadOrderHistory. The Retrofit callback
 * refills orderHistoryModels in place and notifies the adapter, so the activity and the adapter
 * share that one list. Row taps come back through the adapter's listener, which picks an action by
 * the tapped view's id: view the invoice, renew, or cancel a membership.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import network.NetworkUtils
import app.ui.OrderHistoryAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.InvoiceData
import com.app.guniguru.Models.OrderHistoryData
import com.app.guniguru.Models.OrderHistoryModel
import com.app.guniguru.Models.OrderHistorySubscriptionData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

class OrderHistoryActivity : BaseActivity() {
    @BindView(R.id.ll_no_order)
    lateinit var ll_no_order: LinearLayout
    @BindView(R.id.txt_title_name)
    lateinit var txt_title_name: AppCompatTextView
    @BindView(R.id.rv_Order_program)
    lateinit var rv_Order_program: RecyclerView
    /**
     * Set to this in onCreate. The callbacks, dialogs and intents all use it, so nothing may read
     * it before onCreate has run, or the lateinit access throws.
     */
    lateinit var hostActivity: OrderHistoryActivity
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place and never
     * reassigned. Subscription rows always come before invoice rows.
     */
    val orderHistoryModels = ArrayList<OrderHistoryModel>()
    /**
     * Working copy of the last response's subscriptions, cleared before each fill.
     */
    val subscriptionDataList = ArrayList<OrderHistorySubscriptionData>()
   lateinit var orderHistoryAdapter: OrderHistoryAdapter



    /**
     * Fetches the student's orders and rebuilds orderHistoryModels from them. Retrofit runs both
     * callbacks on the main thread, so they can touch the views directly. Each path, whether
     * success, error or failure, hides the progress indicator first.
     */
    fun loadOrderHistory() {
        resources.getString(R.string.please_wait)
        // shows the loading indicator, hidden again once the call returns
        AppConstants.showProgress(hostActivity)

        // apiService and userData must already be set, or the !! throws. The student id is sent as
        // a string.
        GuniGuruApp.apiService!!.getOrderHistory(GuniGuruApp.userData!!.student.id.toString()+"").enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                try {
                    AppConstants.hideProgress()
                    var orderHistoryData :OrderHistoryData
                    if (response.isSuccessful) {
                        // Old rows are dropped only on a successful response. An error response or
                        // a failed call leaves the current rows in the list.
                        orderHistoryModels?.clear()
                        val gson = Gson()
                        // data is written back to JSON so that Gson can read it as
                        // OrderHistoryData. An empty array serialises to exactly "[]", and that is
                        // treated as having no orders.
                        var json = gson.toJson(response.body()!!.data)
                        Log.e("Login Response history",""+response.toString())
                        if (json == "[]") {
                            ll_no_order.visibility = View.VISIBLE
                            rv_Order_program.visibility = View.GONE

                        } else {
                            // The TypeToken keeps the target type available at runtime for Gson.
                            val type = object : TypeToken<OrderHistoryData>() {}.type
                            orderHistoryData= gson.fromJson(json, type)

                            subscriptionDataList.clear()
                            // subscription must be present in the payload. If it is missing the !!
                            // throws, and the catch below only prints the error.
                            subscriptionDataList.addAll(orderHistoryData!!.subscription!!)

                            if (!subscriptionDataList.isEmpty()){

                                (0 until subscriptionDataList!!.size).forEach { i ->
                                    val orderHistoryModel = OrderHistoryModel()
                                    // Subscription rows carry the renewal, plan, status and
                                    // payment fields, and get an empty image url.
                                    orderHistoryModel.isSubscription = true
                                    orderHistoryModel.setUrl("");
                                    orderHistoryModel.title = subscriptionDataList[i].subscriptionPlanName
                                    orderHistoryModel.purchasedOn = subscriptionDataList[i].purchasedOn
                                    orderHistoryModel.duration = subscriptionDataList[i].getDuration()
                                    orderHistoryModel.renewalDate = subscriptionDataList[i].getNextRenewalDate()
                                    // The price is the currency symbol, a space, then the total:
                                    // symbol "$" with total 499 gives "$ 499". A null currency
                                    // throws.
                                    orderHistoryModel.price = subscriptionDataList?.get(i)?.getCurrency()!!.symbol.toString()+" "+subscriptionDataList?.get(i)?.getTotal()
                                    orderHistoryModel.invoicePdf= subscriptionDataList[i].getInvoice_pdf()
                                    orderHistoryModel.status= subscriptionDataList[i].getStatus()
                                    orderHistoryModel.status_string= subscriptionDataList[i].getStatus_string()
                                    orderHistoryModel.subscription_plan_name= subscriptionDataList[i].getSubscriptionPlanName()
                                    orderHistoryModel.subscription_plan_id= subscriptionDataList[i].getSubscriptionPlanId()
                                    orderHistoryModel.setId(subscriptionDataList[i].getId())
                                    orderHistoryModel.total= subscriptionDataList[i].getTotal()
                                    orderHistoryModel.type= subscriptionDataList[i].getType()
                                    orderHistoryModel.setIs_expired_by_renew_date(subscriptionDataList[i].isIs_expired_by_renew_date())
                                    // The renew and cancel actions later compare payment_type with
                                    // "ios".
                                    orderHistoryModel.payment_type= subscriptionDataList[i].getPaymentType()
                                    orderHistoryModels.add(orderHistoryModel)
                                }


                            }
                            var list=ArrayList<InvoiceData>()
                            // Invoices are read after the subscriptions, so invoice rows always
                            // follow subscription rows.
                            list.addAll(orderHistoryData!!.invoices)

                            if (!list.isEmpty()){
                                (0 until list!!.size).forEach { i ->
                                    val orderHistoryModel = OrderHistoryModel()
                                    orderHistoryModel.isSubscription = false
                                      // Only the first particular supplies the title, image and
                                      // instructor. An invoice with no particulars gets blank
                                      // strings instead.
                                      if ( !list[i].getParticulars().isEmpty()){
                                          orderHistoryModel.title = list[i].getParticulars()[0].name
                                          orderHistoryModel.setUrl(list[i].getParticulars()[0].item.fullThumbnail);
                                          orderHistoryModel.intructorBy= list[i].getParticulars()[0].item.instructor.user.name
                                      }else{
                                          orderHistoryModel.title =""
                                          orderHistoryModel.setUrl("");
                                          orderHistoryModel.intructorBy=""
                                      }

                                    orderHistoryModel.purchasedOn = list[i].purchasedOn
                                    // Same "symbol total" format as for subscription rows.
                                    orderHistoryModel.price = list?.get(i)?.getCurrency()!!.symbol.toString()+" "+list?.get(i)?.getTotal()
                                    orderHistoryModel.invoicePdf= list[i].getInvoicePdf()
                                    // Plan name and type are left blank on invoice rows.
                                    orderHistoryModel.subscription_plan_name= ""
                                    orderHistoryModel.setId(list[i].getId())
                                    orderHistoryModel.total= list[i].getTotal()
                                    orderHistoryModel.setIs_expired_by_renew_date(list[i].isIs_expired_by_renew_date())
                                    orderHistoryModel.type= ""
                                    orderHistoryModels.add(orderHistoryModel)
                                }
                            }


                            // A payload other than "[]" can still hold two empty lists, e.g.
                            // {"subscription":[],"invoices":[]}. That case also shows the no-order
                            // view.
                            if (orderHistoryModels.isNotEmpty()) {
                                orderHistoryAdapter!!.notifyDataSetChanged()

                            } else {
                                ll_no_order.visibility = View.VISIBLE
                                rv_Order_program.visibility = View.GONE

                            }
                        }


                    } else {
                        if (response.errorBody() != null) {
                           // The raw error body text is shown as the error message.
                           // runInBackground receives the response whether or not there was an
                           // error body.
                           AppConstants.showError(hostActivity, response.errorBody()!!.string())
                        }

                        StringUtils.runInBackground(hostActivity, response)
                    }
                } catch (e: Exception) {
                    // Any parse or null error ends up here and is only printed. The views keep
                    // whatever they showed before.
                    e.printStackTrace()
                }
            }

            // A network failure shows the empty-state view, the same as having no orders.
            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
                ll_no_order.visibility = View.VISIBLE
                rv_Order_program.visibility = View.GONE
            }
        })
    }



 /**
  * Closes without setting a result, so the caller receives RESULT_CANCELED.
  */
 @OnClick
    fun onClickBack() {
        finish()
    }

    /**
     * Unlike onClickBack, this returns RESULT_OK to the caller before closing.
     */
    @OnClick
    fun OnClickExplore() {
        setResult(RESULT_OK)
        finish()
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this screen out of screenshots and recent-app previews.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_order_history)
        // Binding must come before any view field is used, because the lateinit fields throw until
        // then.
        ButterKnife.bind(this)
        hostActivity = this
        txt_title_name!!.text = resources.getString(R.string.order_history)

        orderHistoryAdapter = OrderHistoryAdapter(hostActivity!!, orderHistoryModels)
        rv_Order_program!!.adapter = orderHistoryAdapter
        // position indexes orderHistoryModels directly, so it must match the adapter's row order.
        orderHistoryAdapter!!.listener = object : OrderHistoryAdapter.OrderActionListener {
            override fun onAction(view: View, position: Int) {
                val obj = orderHistoryModels[position]
                if (obj != null) when (view.id) {
                    R.id.txt_view_invoice -> {
                        // The invoice's PDF goes in EXTRA_DATA, with an empty name and the invoice
                        // flag set. Both started screens use request code 200.
                        val intent =Intent(hostActivity!!, PDFViewActivity::class.java)
                        intent.putExtra(AppConstants.EXTRA_DATA,obj.invoicePdf)
                        intent.putExtra("name","")
                        intent.putExtra(AppConstants.EXTRA_IS_INVOICE,true)
                        hostActivity!!.startActivityForResult(intent, 200)
                    }
                    R.id.txt_renew_membership -> {
                        // The comparison ignores case, so "iOS" and "IOS" also count as iOS
                        // purchases.
                        if (obj!!.payment_type.equals("ios", ignoreCase = true)) {
                            showIosManageMessage(hostActivity!!)
                        } else {
                            val intent = Intent(hostActivity!!, RenewMembershipActivity::class.java)
                            // The whole row is sent as JSON, so every field set in
                            // loadOrderHistory reaches RenewMembershipActivity.
                            intent.putExtra(AppConstants.EXTRA_DATA, Gson().toJson(obj))
                            hostActivity!!.startActivityForResult(intent, 200)
                        }
                    }
                    R.id.txt_cancelll_membership -> {
                        if(obj!!.payment_type.equals("ios", ignoreCase = true)){
                            showIosManageMessage(hostActivity!!)
                        }else {
                            // Cancelling first asks for confirmation. The positive button's
                            // listener receives the activity and the row position.
                            val builder = AlertDialog.Builder(hostActivity!!)
                            builder.setTitle(resources.getString(R.string.cancelMembership))
                            builder.setMessage(resources.getString(R.string.sureToCancelMembership))

                            builder.setPositiveButton(
                                android.R.string.yes,
                                CancelMembershipListener(hostActivity, position)
                            )
                            builder.setNegativeButton(
                                android.R.string.no,
                                DialogDismissClickListener()
                            )
                            builder.show()
                        }
                    }
                }
            }
        }

        // With no network nothing is requested, and the views stay as the layout first defines
        // them.
        if (NetworkUtils.isNetworkAvailable(hostActivity)) {
           loadOrderHistory()
        }
    }

    companion object {
        const val MODE_CODE = 0

        // plans bought on iOS can only be renewed or cancelled from the iOS app
        @JvmStatic
        fun showIosManageMessage(activity: OrderHistoryActivity) {
            // Needs an activity that has passed onCreate, because hostActivity is lateinit.
            // @JvmStatic lets Java code call this as a static method.
            val builder = AlertDialog.Builder(activity.hostActivity)
            builder.setMessage("Please use your ios mobile to renew/cancel this plan.")
            builder.setPositiveButton("OK", DismissDialogClickListener(1))
            builder.show()
        }
    }
}
