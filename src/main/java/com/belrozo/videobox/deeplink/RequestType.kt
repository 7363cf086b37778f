/*
 * Maps the numeric codes 0 and 1 to enum constants. fromNumber delegates to findByValue, which
 * scans values() linearly and throws NoSuchElementException for any other number, such as 2.
 */
package com.belrozo.videobox.deeplink

import java.util.NoSuchElementException

enum class RequestType(val value: Long) {
    RequestTypeNone(0),
    RequestTypeDeepLink(1);

    companion object {
        @JvmStatic
        fun fromNumber(value: Long): RequestType {
            return findByValue(value)
        }

        fun findByValue(value: Long): RequestType {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }

            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
