package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.fenratro.api.models.SentNotificationDto
import java.time.OffsetDateTime

/**
 * Reads a SentNotificationDto either in its flat form or, when that fails, in the nested form
 * where `by` is an object holding the id:
 * ```
 * {"_id": "id_string", "by":{"id": "user_id"}, "notificationId": "notification_id", "sentDate": "OffsetDateTimeStr"}
 * ```
 */
public class SentNotificationDtoAdapter {

    @FromJson
    public fun fromJson(
        jsonReader: JsonReader,
        sentNotificationDtoAdapter: JsonAdapter<SentNotificationDto>,
        nestedSentNotificationDtoAdapter: JsonAdapter<SentNotificationNestedDto>,
    ): SentNotificationDto {

        // flat json response will succeed
        val dto = try {
                // peekJson parses a copy, so a failed flat attempt leaves the real reader at the
                // start of the value.
                sentNotificationDtoAdapter.fromJson(jsonReader.peekJson()!!)
            } catch (e: JsonDataException) {
                // Only JsonDataException falls through to the nested form; syntax errors and other
                // exceptions still propagate.
                null
            }

        if (dto != null) {
            // The peeked result only proves the flat form fits; parsing the real reader again
            // consumes the value.
            return sentNotificationDtoAdapter.fromJson(jsonReader)!!
        }

        // try to de-serialise the nested SentNotificationNestedDto
        val nestedResponse = nestedSentNotificationDtoAdapter.fromJson(jsonReader)
        // A null nested result becomes a JsonDataException instead of a null DTO.
        return nestedResponse?.let { SentNotificationDto(it.id, it.by.id, it.notificationId, it.sentDate) } ?: throw JsonDataException("Cannot parse SentNotificationDto")
    }

    @JsonClass(generateAdapter = true)
    public data class SentNotificationNestedDto(
        @Json(name = "_id") val id: String,
        @Json(name = "by") val by: NestedObject,
        @Json(name = "notificationId") val notificationId: String,
        @Json(name = "sentDate") val sentDate: OffsetDateTime? = null,
    )

    @JsonClass(generateAdapter = true)
    public data class NestedObject(@Json(name = "id") val id: String)
}
