// Stand-in for the meeting SDK's file list adapter; only its section type is used: 0 a header label,
// 1 an item, 2 the loading footer, 3 the retention note of a session.
package us.zoom.proguard

class MMContentFilesAdapter {
    class Items {
        data class MMContentSection(
            val type: Int,
            val item: FileItem? = null,
            val label: String? = null,
            val loadingMore: Boolean = false,
        )
    }
}
