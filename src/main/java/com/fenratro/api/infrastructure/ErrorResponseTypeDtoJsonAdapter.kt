/*
 * Converts ErrorResponseTypeDto to and from a JSON object with a single error key. The value goes
 * through Moshi's adapter for Any, so it comes back as a map, list, string, double, boolean or
 * null. Unknown keys are skipped, and a missing error key is accepted.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ErrorResponseTypeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorResponseTypeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val nullableAnyAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorResponseTypeDto {
        // Starts as null, so an object without an error key, such as {}, yields
        // ErrorResponseTypeDto(null).
        var error: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the error key repeats, only the last value is kept.
                0 -> error = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ErrorResponseTypeDto(
            error = error,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseTypeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableAnyAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ErrorResponseTypeDto").append(')')
    }
}
