package com.app.guniguru.Common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the payment provider's v1/orders: the amount in the currency's smallest unit, the
 * currency code and the app's receipt number. Kotlin, because its callers use named arguments.
 */
class OrderCreateRequest(
    @Expose @SerializedName("amount") val amount: Int,
    @Expose @SerializedName("currency") val currency: String?,
    @Expose @SerializedName("receipt") val receipt: String?
)
