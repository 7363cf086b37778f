/*
 * Holds one integer setting per platform under the web, android and ios keys, read by Gson as the
 * configurations object of LinkedDeviceData.
 */
package com.app.guniguru.Models.devices

import com.google.gson.annotations.SerializedName

data class LinkedDeviceConfig(
    @SerializedName("web") var web: Int? = null,
    @SerializedName("android") var android: Int? = null,
    @SerializedName("ios") var ios: Int? = null
) {
    override fun toString(): String {
        return "LinkedDeviceConfig(web=$web, android=$android, ios=$ios)"
    }
}
