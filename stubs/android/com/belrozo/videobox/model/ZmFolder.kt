// Stand-in for the meeting SDK's folder of a file-storage integration. An empty id with
// isZoomNormalSearchWithout3rdPartyFileIntegration set marks "no storage folder: plain chat files".
package com.belrozo.videobox.model

import java.io.Serializable

class ZmFolder(
    id: String?,
    val name: String? = null,
    val isZoomNormalSearchWithout3rdPartyFileIntegration: Boolean? = null,
) : Serializable {
    val id: String = id ?: ""
}
