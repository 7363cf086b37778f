// Stand-in for the meeting SDK's helpers that make a `when` an expression, so the compiler checks that
// it covers every case.
package us.zoom.proguard

object ExhaustiveUtils {
    @JvmStatic
    fun <T> exhaustive(value: T): T = value
}

val <T> T.exhaustive: T
    get() = this
