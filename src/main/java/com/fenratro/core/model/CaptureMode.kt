/*
 * Enumerates capture modes and maps each one to a lowercase wire string and back.
 */
package com.fenratro.core.model

import java.util.Locale

enum class CaptureMode {
    NFC,
    MANUAL;

    val wireFormat: String
        get() {
            return this.name.lowercase(Locale.ROOT)
        }

    companion object {
        /**
         * Any casing parses, for example "NFC" gives NFC. Null or unknown text gives null instead
         * of throwing.
         */
        fun fromWireFormat(name: String?): CaptureMode? {
            return when (name?.lowercase(Locale.ROOT)) {
                "nfc" -> NFC
                "manual" -> MANUAL
                else -> null
            }
        }
    }

}
