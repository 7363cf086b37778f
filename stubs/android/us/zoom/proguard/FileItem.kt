// Stand-in for the meeting SDK's row of a session's file list: a folder or a file.
package us.zoom.proguard

import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.view.mm.MMZoomFile

data class FileItem(
    val id: String,
    val isFolder: Boolean,
    val folder: ZmFolder? = null,
    val file: MMZoomFile? = null,
    val sessionId: String? = null,
    val isOrgMarker: Boolean = false,
) {
    val name: String
        get() = folder?.name ?: file?.fileName ?: ""
}
