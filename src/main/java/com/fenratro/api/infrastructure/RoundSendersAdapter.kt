/*
 * Reads a round's senders field in either of two shapes. One is a full RoundDtoSenders object. The
 * other is an object carrying only a reference id, which is wrapped into a RoundDtoSenders whose
 * RoundDtoReference gets that id and null for its other two arguments. The full shape is tried on
 * a peeked copy first, so a failed attempt leaves the stream in place for the fallback.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.fenratro.api.models.RoundDtoReference
import com.fenratro.api.models.RoundDtoSenders

class RoundSendersAdapter {
    @JsonClass(generateAdapter = true)
    data class RoundSendersWithReferenceId(
        @Json(name = "reference") val reference: String
    )

    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        objectBasedAdapter: JsonAdapter<RoundDtoSenders>,
        idBasedAdapter: JsonAdapter<RoundSendersWithReferenceId>
    ): RoundDtoSenders {
        val dto = try {
            objectBasedAdapter.fromJson(jsonReader.peekJson())
        } catch (e: JsonDataException) {
            null
        }
        return if (dto != null) {
            // A non-null peek result means the same bytes parse again with the same adapter, so
            // the non-null assertion is expected to hold for the real read.
            objectBasedAdapter.fromJson(jsonReader)!!
        } else {
            val senderWithRefId = idBasedAdapter.fromJson(jsonReader)
                ?: throw JsonDataException()
            RoundDtoSenders(
                reference = RoundDtoReference(
                    senderWithRefId.reference,
                    null,
                    null
                )
            )
        }
    }
}
