/*
 * Reports whether Build.MANUFACTURER contains "Zebra", ignoring case, so any maker name containing
 * that word counts.
 */
package com.fenratro.scanner

import android.os.Build

class ZebraUtil {

    companion object {

        fun isZebraDevice(): Boolean {
            return Build.MANUFACTURER.contains("Zebra Technologies", ignoreCase = true) ||
                    Build.MANUFACTURER.contains("Zebra", ignoreCase = true)
        }
    }
}
