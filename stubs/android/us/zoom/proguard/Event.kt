// Stand-in for the meeting SDK's one-time event for LiveData: its content is handed out once.
package us.zoom.proguard

open class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
