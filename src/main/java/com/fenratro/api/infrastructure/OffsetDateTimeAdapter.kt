/*
 * Lets Moshi read and write OffsetDateTime as ISO-8601 offset strings, keeping the written offset
 * instead of converting it to UTC.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME

internal class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        // Text without an offset fails with DateTimeParseException, not JsonDataException.
        return OffsetDateTime.parse(value, ISO_OFFSET_DATE_TIME)
    }

    @ToJson
    fun toJson(value: OffsetDateTime): String {
        return ISO_OFFSET_DATE_TIME.format(value)
    }
}
