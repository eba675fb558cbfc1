/*
 * Reads and writes SfsTimeWindowDto as a JSON object with start and stop keys. Each value goes
 * through one OffsetDateTime adapter obtained from Moshi. Both keys are required and must not be
 * null, and any other key is skipped.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

class SfsTimeWindowDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsTimeWindowDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "stop")
    /**
     * Shared by start and stop. It comes from whatever OffsetDateTime adapter the given Moshi has
     * registered, so that adapter decides which timestamp text is accepted.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsTimeWindowDto)"
    }

    override fun fromJson(reader: JsonReader): SfsTimeWindowDto {
        reader.beginObject()
        var start: OffsetDateTime? = null
        var stop: OffsetDateTime? = null
        while (reader.hasNext()) {
            // Index 0 is start and 1 is stop, following the options order. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    start = offsetDateTimeAdapter.fromJson(reader)
                    if (start == null) {
                        throw Util.unexpectedNull("start", "start", reader)
                    }
                }
                1 -> {
                    stop = offsetDateTimeAdapter.fromJson(reader)
                    if (stop == null) {
                        throw Util.unexpectedNull("stop", "stop", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"start": ...} with no stop reaches here with stop still null, and
        // throws a missing property error for stop.
        return SfsTimeWindowDto(
                start ?: throw Util.missingProperty("start", "start", reader), stop ?: throw Util.missingProperty(
            "stop",
            "stop",
            reader
        )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsTimeWindowDto?) {
        // Null values must be handled by a nullSafe wrapper instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("start")
            offsetDateTimeAdapter.toJson(writer, value_.start)
            writer.name("stop")
            offsetDateTimeAdapter.toJson(writer, value_.stop)
            writer.endObject()
        }
    }
}
