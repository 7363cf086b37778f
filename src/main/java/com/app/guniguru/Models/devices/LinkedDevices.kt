/*
 * Holds the linked devices split into web, android and ios lists of Device, each null when its key
 * is missing from the JSON.
 */
package com.app.guniguru.Models.devices

import com.google.gson.annotations.SerializedName

data class LinkedDevices(
    @SerializedName("web") var web: List<Device>? = null,
    @SerializedName("android") var android: List<Device>? = null,
    @SerializedName("ios") var ios: List<Device>? = null
) {
    override fun toString(): String {
        return "LinkedDevices(web=$web, android=$android, ios=$ios)"
    }
}
