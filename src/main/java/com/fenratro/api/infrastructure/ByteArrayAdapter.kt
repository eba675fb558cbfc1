/*
 * Encodes JSON strings to UTF-8 bytes on read and decodes the bytes as UTF-8 on write, with no
 * Base64 step.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray {
        return data.toByteArray()
    }

    @ToJson
    fun toJson(data: ByteArray): String {
        return String(data)
    }
}
