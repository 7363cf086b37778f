/*
 * Groups the configurations object and the per-platform linked device lists that Gson reads from
 * the data field of LinkedDeviceResponse.
 */
package com.app.guniguru.Models.devices

import com.google.gson.annotations.SerializedName

data class LinkedDeviceData(
    @SerializedName("configurations")
    var configurations: LinkedDeviceConfig? = null,
    @SerializedName("linked_devices")
    var linkedDevices: LinkedDevices? = null
) {
    override fun toString(): String {
        return "LinkedDeviceData(configurations=$configurations, linkedDevices=$linkedDevices)"
    }
}
