// Stand-in for the meeting SDK's store of dates the deep-link feature remembers (first shown, first used).
package us.zoom.proguard

import java.util.Date

interface DeepLinkStorage {
    fun readDate(key: String): Date?
    fun saveDate(key: String, date: Date)
}
