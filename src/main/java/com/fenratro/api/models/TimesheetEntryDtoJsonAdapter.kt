/*
 * Reads and writes TimesheetEntryDto as a one-key JSON object, handing the timestamp to an
 * OffsetDateTime adapter fetched from Moshi when this adapter is built. fromJson accepts only an
 * object, ignores other keys, and fails if the timestamp is absent or null. toJson fails on a null
 * entry unless the adapter is wrapped with nullSafe().
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class TimesheetEntryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetEntryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TimesheetEntryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TimesheetEntryDto {
        var timestamp: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value fails here with the key named, and a repeated key overwrites
                    // the earlier value.
                    timestamp = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty reports it after the object is fully
        // consumed.
        return TimesheetEntryDto(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetEntryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        offsetDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
