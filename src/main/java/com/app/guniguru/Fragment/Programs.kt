/*
 * Shows subscription plans with a monthly/yearly toggle, a price summary and a coupon box, and
 * starts payment. onCreateView binds the views, wraps planList in a PlanAdapter and requests plans
 * through PlanListCallback, which fills that list. The billing cycle lives in
 * planList[0].isYearly: the tabs flip it, and a row click reads it to copy that cycle's prices and
 * Razorpay plan fields into the fragment's state and labels. A non-empty tv_total_payment text
 * marks a selected plan and gates continue, apply and remove. applyCoupon sends the code and
 * period, and updatePriceViews rewrites the labels from the reply.
 */
package com.app.guniguru.Fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.PlanAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Activity.ProgramDetailActivity
import com.app.guniguru.Common.DiscountRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CartDataCouponCode
import com.app.guniguru.Models.PlanData
import com.google.gson.Gson
import com.pdv.guniguru.R
import network.NetworkUtils
import ui.AppConstants
import ui.StringUtils
class Programs : Fragment() {
    @kotlin.jvm.JvmField
    @BindView(R.id.recyclerView)
    var recyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.tv_total_payment)
    var tv_total_payment: AppCompatTextView? = null

    /**
     * A val filled in place by PlanListCallback and held by the adapter, so it changes only
     * through clear/addAll followed by a notify. Element 0 also holds the screen-wide
     * billing-cycle flag.
     */
    @JvmField
    val planList = ArrayList<PlanData>()

    @JvmField
    @BindView(R.id.tv_monthly)
    var tv_monthly: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_yearly)
    var tv_yearly: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.checkTrial)
    var checkTrial: AppCompatCheckBox? = null

    @JvmField
    @BindView(R.id.layout_CouponCode)
    var layout_CouponCode: LinearLayout? = null

    @JvmField
    @BindView(R.id.et_coupon_code)
    var et_coupon_code: AppCompatEditText? = null

    @JvmField
    @BindView(R.id.tv_coupon_code)
    var tv_coupon_code: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.layout_discount)
    var layout_discount: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_discount)
    var tv_discount: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_appliedCodePer)
    var tv_appliedCodePer: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.layout_sub_total)
    var layout_sub_total: LinearLayout? = null

    @JvmField
    @BindView(R.id.layout_tax)
    var layout_tax: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_tax_value)
    var tv_tax_value: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_tax)
    var tv_tax: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_sub_total)
    var tv_sub_total: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_remove_coupon)
    var tv_remove_coupon: AppCompatTextView? = null
    /**
     * Assigned in onCreateView before the plan request is enqueued, since PlanListCallback and the
     * tabs notify it.
     */
    lateinit var adapter: PlanAdapter
    /**
     * The fragment's activity, captured in onCreateView and used for progress, network checks,
     * messages and the adapter.
     */
    @JvmField
    var hostActivity: FragmentActivity? = null
    /**
     * subTotal, taxAmount, taxValue and totalPayment hold the selected plan's figures for the
     * current cycle. A purchased-plan click resets them to zero.
     */
    @JvmField
    var subTotal = 0.0
    var taxAmount = 0.0
    @JvmField
    var couponCode: String? = ""
    @JvmField
    var appliedCoupon: String? = ""
    @JvmField
    var couponData: CartDataCouponCode? = null
    var taxValue: String? = "0"
    /**
     * Set by a row click to 100 for yearly and 1200 for monthly, and reset to 0 for a purchased
     * plan.
     */
    @JvmField
    var amount = 0
    var selectedPlan: PlanData? = null
    /**
     * razorpayPeriod, razorpayCurrency and razorpayPlanId come from the selected plan's Razorpay
     * JSON for the cycle and currency. razorpayPeriod is also sent as the cycle in applyCoupon.
     */
    @JvmField
    var razorpayPeriod: String? = null
    @JvmField
    var razorpayCurrency: String? = null
    @JvmField
    var razorpayPlanId: String? = null
    /**
     * Starts as the plan's total and is replaced by the discounted total when updatePriceViews
     * runs.
     */
    @JvmField
    var totalPayment = 0.0

    @BindView(R.id.btn_conti_payment)
    lateinit var btn_conti_payment: AppCompatTextView

    /**
     * Mirrors the selected tab; the row click reads planList[0].isYearly instead of this field.
     */
    @JvmField
    var billingCycle: String? = "yearly"

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_program, container, false)
        // Binding must happen before anything touches the @BindView fields, and the adapter must
        // exist before PlanListCallback can notify it.
        ButterKnife.bind(this, view)

        hostActivity = activity
        adapter = PlanAdapter(hostActivity, planList)
        recyclerView!!.adapter = adapter

        // When offline, no request is made and the list stays empty, so the tab handlers then only
        // change billingCycle.
        if (NetworkUtils.isNetworkAvailable(hostActivity) && planList != null) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)
            // The request runs asynchronously; PlanListCallback later clears and refills planList
            // and notifies the adapter.
            GuniGuruApp.apiService.getsubscriptionPlans().enqueue(PlanListCallback(this))
        }

        // Rows report which view was clicked. The next-arrow opens the plan's details, and any
        // other view selects the plan for payment.
        adapter.listener = object : PlanClickHandler() {
            override fun onItemClick(view: View?, position: Int) {

                when (view!!.id) {
                    R.id.img_next_program -> {
                        // Clearing the total drops the current selection, so continue, apply and
                        // remove stay blocked until a plan is picked again.
                        tv_total_payment!!.text = ""
                        val intent = Intent(hostActivity, ProgramDetailActivity::class.java)
                        intent.putExtra(AppConstants.PLAN_ID_KEY, planList!![position].id)
                        // Element 0's flag is the cycle for every plan, so it is sent rather than
                        // the clicked plan's own flag.
                        intent.putExtra(AppConstants.IS_YEARLY_KEY, planList!![0].isYearly)
                        intent.putExtra(AppConstants.PLAN_NAME_KEY, "" + planList!![position].planName)
                        startActivity(intent)
                    }

                    else -> {
                        try {
                            // A purchased plan cannot be selected. All payment state is zeroed and
                            // the total cleared, so the gates treat the screen as unselected, and
                            // then an alert is shown.
                            if (planList!![position].isIs_purchased) {
                                totalPayment = 0.0
                                subTotal = 0.0
                                taxAmount = 0.0
                                taxValue = "0"
                                razorpayPeriod = ""
                                razorpayPlanId = ""
                                razorpayCurrency = ""
                                amount =0
                                tv_total_payment!!.text =""
                                showPurchasedAlert(this@Programs)
                                return
                            }
                            // A fresh selection shows the trial checkbox and the subtotal and tax
                            // rows, and hides the coupon row until a coupon is applied.
                            checkTrial!!.visibility = View.VISIBLE
                            layout_CouponCode!!.visibility = View.GONE
                            layout_tax!!.visibility = View.VISIBLE
                            layout_sub_total!!.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            // If a view is unbound or the position is out of range, the click is
                            // ignored.
                            return
                        }

                        try {
                            // Stored for applyCoupon, which needs the plan id.
                            selectedPlan = planList!![position]
                            var currency = ""
                            var taxType = ""
                            // Each branch copies that cycle's total, subtotal, tax and currency
                            // symbol. taxType joins the tax value and type, so a value of "5" and
                            // a type of "%" would read "Tax 5%".
                            if (planList!![0].isYearly) {
                                totalPayment = planList!![position].cartCalculations.yearly.total
                                subTotal = planList!![position].cartCalculations.yearly.subTotal
                                taxAmount = planList!![position].cartCalculations.yearly.tax.amount
                                taxValue = planList!![position].cartCalculations.yearly.tax.value
                                taxType = planList!![position].cartCalculations.yearly.tax.value +
                                        planList!![position].cartCalculations.yearly.tax.type
                                // A user currency matching LOCAL_CURRENCY_CODE, ignoring case,
                                // takes the plan's local Razorpay JSON; any other code takes the
                                // USD variant.
                                if (GuniGuruApp.userData.currency.code
                                        .equals(
                                            AppConstants.LOCAL_CURRENCY_CODE,
                                            ignoreCase = true
                                        )
                                ) {
                                    razorpayPeriod =
                                        planList!![position].razorpayYearlyJson.period
                                    razorpayPlanId = selectedPlan!!.razorpayYearlyJson.id
                                    razorpayCurrency =
                                        selectedPlan!!.razorpayYearlyJson.item.currency
                                } else {
                                    razorpayPeriod =
                                        planList!![position].razorpayYearlyJsonUSD.period
                                    razorpayPlanId = selectedPlan!!.razorpayYearlyJsonUSD.id
                                    razorpayCurrency =
                                        selectedPlan!!.razorpayYearlyJsonUSD.item.currency
                                }
                                currency = planList!![position].cartCalculations.yearly.currency.symbol
                                amount = 100
                                // For a symbol "$" and a total of 12.5 this reads "Total Payment $
                                // 12.5". The text being non-empty is what the other handlers
                                // check.
                                tv_total_payment!!.text = "Total Payment " +
                                        planList!![position].cartCalculations.yearly.currency.symbol +
                                        " " + totalPayment
                            } else {
                                totalPayment = planList!![position].cartCalculations.monthly.total
                                subTotal =
                                    planList!![position].cartCalculations.monthly.subTotal
                                taxAmount =
                                    planList!![position].cartCalculations.monthly.tax.amount
                                taxValue = planList!![position].cartCalculations.monthly.tax.value
                                taxType = planList!![position].cartCalculations.monthly.tax.value +
                                        planList!![position].cartCalculations.monthly.tax.type
                                if (GuniGuruApp.userData.currency.code
                                        .equals(
                                            AppConstants.LOCAL_CURRENCY_CODE,
                                            ignoreCase = true
                                        )
                                ) {
                                    razorpayPlanId = selectedPlan!!.razorpayMonthlyJson.id
                                    razorpayPeriod =
                                        planList!![position].razorpayMonthlyJson.period
                                    razorpayCurrency =
                                        selectedPlan!!.razorpayMonthlyJson.item.currency
                                } else {
                                    razorpayCurrency =
                                        selectedPlan!!.razorpayMonthlyJsonUSD.item.currency
                                    razorpayPeriod =
                                        planList!![position].razorpayMonthlyJsonUSD.period
                                    razorpayPlanId = selectedPlan!!.razorpayMonthlyJsonUSD.id
                                }
                                currency =
                                    planList!![position].cartCalculations.monthly.currency.symbol
                                amount = 1200
                                tv_total_payment!!.text = "Total Payment " +
                                        planList!![position].cartCalculations.monthly.currency.symbol + " " + totalPayment
                            }
                            // Subtotal and tax amounts print as Kotlin doubles, so 10 shows as
                            // "10.0".
                            tv_sub_total!!.text = "$currency $subTotal"
                            tv_tax!!.text = "Tax $taxType"
                            tv_tax_value!!.text =
                                "$currency $taxAmount"
                        } catch (e: Exception) {
                            razorpayPeriod = ""
                            razorpayPlanId = ""
                            razorpayCurrency = ""
                            tv_total_payment!!.text = ""
                        }
                    }
                }
            }
        }

        return view
    }

    /**
     * Opens the payment-option dialog once a plan is selected; otherwise asks the user to pick
     * one.
     */
    @OnClick(R.id.btn_conti_payment)
    fun onClickContinuePayment() {
        if (tv_total_payment!!.text.toString().isEmpty()) {
            AppConstants.showMessage(
                hostActivity, resources.getString(R.string.plzSelectYourPlan)
            )
        } else {

            // Each button's listener receives this fragment and the dialog. This btn_conti_payment
            // is looked up in the dialog's view, not the fragment's.
            val dialog = Dialog(activity!!)
            val view = layoutInflater.inflate(R.layout.dialog_payment_option, null, false)
            dialog.setContentView(view)

            val btn_pay_cradit_card =
                view.findViewById<AppCompatTextView>(R.id.btn_pay_cradit_card)

            view.findViewById<AppCompatTextView>(R.id.btn_conti_payment)
                .setOnClickListener(SubscriptionClickListener(this, dialog))
            btn_pay_cradit_card.setOnClickListener(CouponPaymentClickListener(this, dialog))
            dialog.show()
        }
    }

    /**
     * Asks the server for the selected plan's price with the typed coupon, or with no code when
     * isRemove is true, and applies the reply to the labels. The cycle sent is razorpayPeriod.
     * Callers check the total label first, which is only filled after selectedPlan is set.
     */
    fun applyCoupon(isRemove: Boolean) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(hostActivity)

        et_coupon_code!!.text.toString()
        val cycle = razorpayPeriod

        val call: retrofit2.Call<CartDataCouponCode>

        if (isRemove) {
            // Removing sends an empty code with the same cycle and plan id.
            val requestClass = DiscountRequest("", cycle)
            call = GuniGuruApp.apiService.subscriptionDiscount("" + selectedPlan!!.id, requestClass)

        } else {
            val requestClass = DiscountRequest(et_coupon_code!!.text.toString(), razorpayPeriod)
            call = GuniGuruApp.apiService.subscriptionDiscount("" + selectedPlan!!.id, requestClass)

        }

        call.enqueue(object : retrofit2.Callback<CartDataCouponCode?> {
            override fun onFailure(call: retrofit2.Call<CartDataCouponCode?>, t: Throwable) {
                AppConstants.hideProgress()
            }

            override fun onResponse(
                call: retrofit2.Call<CartDataCouponCode?>,
                response: retrofit2.Response<CartDataCouponCode?>
            ) {
                try {
                    // The input is cleared on every response, successful or not.
                    et_coupon_code!!.setText("")
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        // The typed body is re-encoded and parsed back with CouponDataTypeToken
                        // into a new instance stored in couponData.
                        val json = Gson().toJson(response.body())
                        Log.e("Login Response", response.toString())
                        val entityListType = CouponDataTypeToken().type
                        couponData = null
                        couponData = Gson().fromJson<CartDataCouponCode>(json, entityListType)
                        // Runs for both apply and remove, so labels and totalPayment follow the
                        // server's figures. A null meta or discountCalculations throws and is
                        // caught below.
                        updatePriceViews(this@Programs, couponData!!)

                        // A removal then hides the discount row, whatever updatePriceViews set,
                        // and clears couponData. An apply shows the server's message instead.
                        if (isRemove) {
                            this@Programs.layout_discount!!.visibility = View.GONE
                            couponData = null
                        } else {
                            Toast.makeText(
                                hostActivity,
                                couponData!!.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // Shown after a successful apply, hidden by a removal. The cycle tabs and a new
                        // plan click hide it again.
                        this@Programs.layout_CouponCode!!.visibility = if (isRemove) View.GONE else View.VISIBLE
                    } else {
                        AppConstants.hideProgress()
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            // The raw error body text is shown as is.
                            AppConstants.showError(hostActivity, errorBody.string())
                        }
                        StringUtils.runInBackground(hostActivity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }




    /**
     * Requires a selected plan; when offline, nothing happens and no message is shown.
     */
    @OnClick(R.id.btn_apply)
    fun onClickApply() {
        if (tv_total_payment!!.text.toString().isEmpty()) {
            AppConstants.showMessage(
                hostActivity, resources.getString(R.string.plzSelectYourPlan)
            )
        } else {
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                applyCoupon(false)
            }
        }
    }

    /**
     * Switches every plan to monthly pricing and drops the current selection, so the user picks a
     * plan again at the new price. With no plans loaded, only billingCycle changes.
     */
    @OnClick(R.id.tv_monthly)
    fun onClickMonthly() {
        billingCycle = "monthly"
        if (!planList!!.isEmpty()) {
            layout_CouponCode!!.visibility = View.GONE
            tv_total_payment!!.text = ""
            tv_monthly!!.setTextColor(resources.getColor(R.color.black))
            tv_monthly!!.background = resources.getDrawable(R.drawable.button_yellow)
            tv_yearly!!.setTextColor(resources.getColor(R.color.white))
            tv_yearly!!.background = null

            // The adapter is notified so the rows are rebound after the flag change.
            planList!![0].isYearly = false
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Needs a selected plan and network. It asks applyCoupon for a price with an empty code.
     */
    @OnClick(R.id.tv_remove_coupon)
    fun onClickRemoveCode() {
        if (NetworkUtils.isNetworkAvailable(hostActivity) && tv_total_payment!!.text.toString().isNotEmpty()) {
            applyCoupon(true)
        }
    }


    /**
     * Mirror of onClickMonthly for the yearly cycle.
     */
    @OnClick(R.id.tv_yearly)
    fun onClickYearly() {
        billingCycle = "yearly"
        if (!planList!!.isEmpty()) {
            layout_CouponCode!!.visibility = View.GONE
            tv_yearly!!.setTextColor(resources.getColor(R.color.black))
            tv_yearly!!.background = resources.getDrawable(R.drawable.button_yellow)
            tv_monthly!!.setTextColor(resources.getColor(R.color.white))
            tv_monthly!!.background = null
            tv_total_payment!!.text = ""
            planList!![0].isYearly = true
            adapter!!.notifyDataSetChanged()
        }
    }

    /** The listener that adapter is handed; its row relays call it as onPlanClick. */
    abstract class PlanClickHandler : PlanAdapter.PlanItemListener {
        fun onPlanClick(view: View?, position: Int) = onItemClick(view, position)
    }

    /**
     * Helpers that take the fragment explicitly and write to its bound views; they throw if those
     * views are null.
     */
    companion object {
        /**
         * Tells the user the clicked plan is already bought, under the app's name.
         */
        fun showPurchasedAlert(programs: Programs) {
            val builder = AlertDialog.Builder(programs.activity)
            builder.setTitle( programs.resources.getString(R.string.app_name))
            builder.setMessage( programs.resources.getString(R.string.alertPurchase))
            builder.setPositiveButton("Ok", DialogDismissListener())
            builder.show()
        }
        /**
         * Writes the server's discountCalculations into the summary labels and totalPayment,
         * leaving the subTotal and taxAmount fields as they were. The currency symbol prefixes
         * amounts only when currency is non-null, so a null currency and a subtotal of 100.0 give
         * "100.0".
         */
        fun updatePriceViews(programs: Programs, data: CartDataCouponCode) {
            if (data.meta.discountCalculations.currency != null) {
                programs.tv_sub_total!!.text = data.meta.discountCalculations.currency.symbol + " " +
                        data.meta.discountCalculations.subTotal
                programs.tv_total_payment!!.text = "Total Payment " +
                        data.meta.discountCalculations.currency.symbol + " " +
                        data.meta.discountCalculations.total

            } else {
                programs.tv_sub_total!!.text = "" + data.meta.discountCalculations.subTotal
                programs.tv_total_payment!!.text = "Total Payment " +
                        data.meta.discountCalculations.total
            }
            programs.totalPayment = data.meta.discountCalculations.total

            programs.tv_tax!!.text =
                "Tax " + data.meta.discountCalculations.tax.value +
                        data.meta.discountCalculations.tax.type
            programs.tv_tax_value!!.text =
                (if (data.meta.discountCalculations.currency != null) data.meta.discountCalculations.currency.symbol + " " else "") +
                        data.meta.discountCalculations.tax.amount

            // A null discount leaves the row as it was, and an amount of exactly 0.0 hides it.
            // Otherwise the row shows the amount, such as "- $ 10.0", the code, and "Applied Code
            // 10%" for a value "10" and type "%".
            if (data.meta.discountCalculations.discount != null) {
                if (data.meta.discountCalculations.discount.amount == 0.0) {
                    programs.layout_discount!!.visibility = View.GONE
                } else {
                    programs.layout_discount!!.visibility = View.VISIBLE
                    programs.tv_discount!!.text = "- " + (if (data.meta.discountCalculations.currency != null) data.meta.discountCalculations.currency.symbol + " " else "") +
                            data.meta.discountCalculations.discount.amount
                    programs.tv_coupon_code!!.text = data.meta.discountCalculations.discount.code
                    programs.tv_appliedCodePer!!.text = "Applied Code " +
                            data.meta.discountCalculations.discount.value +
                            data.meta.discountCalculations.discount.type
                }
            }
        }
    }
}
