/*
 * Reads and writes CallRequestBodyDto as a JSON object whose single date key is required and must
 * not be null. The timestamp itself is parsed and written by whichever OffsetDateTime adapter the
 * given Moshi supplies.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class CallRequestBodyDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CallRequestBodyDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date")

    /**
     * The adapter is looked up once, when this adapter is built, so a Moshi that cannot supply an
     * OffsetDateTime adapter fails here rather than on the first parse.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "date")

    override fun fromJson(reader: JsonReader): CallRequestBodyDto {
        var date: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected at once with a JsonDataException, while a
                    // missing key is only detected after endObject.
                    date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                            "date", reader)
                }
            }
        }
        reader.endObject()
        return CallRequestBodyDto(
            date = date ?: throw Util.missingProperty("date", "date", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallRequestBodyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        offsetDateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * 40 is the length of GeneratedJsonAdapter(CallRequestBodyDto).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CallRequestBodyDto").append(')')
    }
}
