/*
 * Reads and writes TimeWindowDto as a JSON object whose two timestamps both go through one
 * OffsetDateTime adapter taken from Moshi at construction. fromJson collects values into nullable
 * locals while walking the keys, then builds the object only after endObject, so both keys must
 * appear and neither may be null. toJson always writes start before stop.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class TimeWindowDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeWindowDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "stop")

    /**
     * The Moshi instance must be able to supply an OffsetDateTime adapter, which is requested
     * once, when this adapter is built; "start" only labels error messages.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TimeWindowDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeWindowDto {
        var start: OffsetDateTime? = null
        var stop: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull, while an absent key
                    // fails later with missingProperty; a repeated key keeps its last value.
                    start = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                }
                1 -> {
                    stop = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stop", "stop", reader)
                }
            }
        }
        reader.endObject()
        return TimeWindowDto(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            stop = stop ?: throw Util.missingProperty("stop", "stop", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeWindowDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        offsetDateTimeAdapter.toJson(writer, value_.start)
        writer.name("stop")
        offsetDateTimeAdapter.toJson(writer, value_.stop)
        writer.endObject()
    }
}
