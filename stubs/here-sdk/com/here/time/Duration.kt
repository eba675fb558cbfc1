// Stand-in for the HERE SDK duration type (the SDK is not served).
package com.here.time

class Duration private constructor(val millis: Long) {
    fun toMillis(): Long = millis

    companion object {
        @JvmStatic
        fun ofMillis(millis: Long) = Duration(millis)
    }
}
