/*
 * Top-level shape of the linked devices reply: Gson fills data, success and message, and data
 * holds the nested LinkedDeviceData tree.
 */
package com.app.guniguru.Models.devices

import com.google.gson.annotations.SerializedName

data class LinkedDeviceResponse(
    @SerializedName("data")
    var data: LinkedDeviceData? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message") var message: String? = null
) {
    override fun toString(): String =
        "LinkedDeviceResponse(data=$data, success=$success, message=$message)"
}
