/*
 * Gson reads a JSON reply with a message and a urls object into these classes. Each entry in urls
 * is an object holding one url string, keyed by main_video or by a resolution.
 */
package com.app.guniguru.Models.preurl

import com.google.gson.annotations.SerializedName

data class PreURLModel(
    @SerializedName("message")
    var message: String = "",
    @SerializedName("urls")
    var urls: Urls = Urls()
) {
    /**
     * The property names differ from the JSON keys, so the SerializedName values decide the
     * mapping, for example 1920x1080 to x1080.
     */
    data class Urls(
        @SerializedName("main_video")
        var mainVideo: MainVideo = MainVideo(),
        @SerializedName("1920x1080")
        var x1080: X1080 = X1080(),
        @SerializedName("640x360")
        var x360: X360 = X360(),
        @SerializedName("856x480")
        var x480: X480 = X480(),
        @SerializedName("1280x720")
        var x720: X720 = X720()
    ) {
        /**
         * Every parameter has a default, so when a key is missing from the JSON, that url stays
         * empty rather than null.
         */
        data class MainVideo(
            @SerializedName("url")
            var url: String = ""
        )

        data class X1080(
            @SerializedName("url")
            var url: String = ""
        )

        data class X360(
            @SerializedName("url")
            var url: String = ""
        )

        data class X480(
            @SerializedName("url")
            var url: String = ""
        )

        data class X720(
            @SerializedName("url")
            var url: String = ""
        )
    }
}
