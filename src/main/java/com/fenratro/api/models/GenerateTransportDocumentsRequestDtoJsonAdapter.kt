/*
 * Reads and writes GenerateTransportDocumentsRequestDto as a JSON object with one key. fromJson
 * scans every key, keeps only requestId and skips the rest. It then checks that the key was seen
 * before building the object. toJson writes that single key back.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateTransportDocumentsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateTransportDocumentsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): GenerateTransportDocumentsRequestDto {
        reader.beginObject()

        var requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for requestId throws here; a later duplicate key replaces the
                    // earlier value.
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                }
            }
        }
        reader.endObject()
        // This can only be checked after the loop, because the key may appear anywhere in the
        // object. For example, {} or {"other":1} fails here as a missing property.
        if (requestId == null) {
            throw Util.missingProperty("requestId", "requestId", reader)
        }
        return GenerateTransportDocumentsRequestDto(
            requestId = requestId
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenerateTransportDocumentsRequestDto?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenerateTransportDocumentsRequestDto)"
}
