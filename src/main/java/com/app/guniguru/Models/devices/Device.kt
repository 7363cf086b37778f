/*
 * Holds one device entry that Gson reads from JSON, matching each property to its snake_case key.
 */
package com.app.guniguru.Models.devices

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("last_used_at") var lastUsedAt: String? = null,
    @SerializedName("is_active") var isActive: Int? = null,
    @SerializedName("device_details") var deviceDetails: String? = null
) {
    override fun toString(): String {
        return "Device(id=$id, name=$name, lastUsedAt=$lastUsedAt, isActive=$isActive, deviceDetails=$deviceDetails)"
    }
}
