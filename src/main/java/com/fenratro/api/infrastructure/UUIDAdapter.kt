/*
 * Converts java.util.UUID to and from a JSON string; UUID.fromString rejects malformed text.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @ToJson
    fun toJson(uuid: UUID):String = uuid.toString()

    @FromJson
    fun fromJson(uuidString: String):UUID = UUID.fromString(uuidString)
}
