/*
 * Converts between JSON objects and DispatcherSignatureDto, whose only field, fileName, is a
 * required string. fromJson skips unknown keys and fails on an explicit null for fileName. It also
 * fails after closing the object if fileName never appeared. toJson writes the single field back
 * out.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DispatcherSignatureDto].
 */
public class DispatcherSignatureDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<DispatcherSignatureDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fileName")

    override fun fromJson(reader: JsonReader): DispatcherSignatureDto {
        var fileName: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated fileName key keeps the last value read.
                0 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName", "fileName",
                        reader)
            }
        }
        reader.endObject()
        // The missing-field check happens here, not inside the loop, so both {} and {"other":1}
        // reach missingProperty.
        return DispatcherSignatureDto(
            fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DispatcherSignatureDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.endObject()
    }

    /**
     * 44 is the exact length of GeneratedJsonAdapter(DispatcherSignatureDto).
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("DispatcherSignatureDto").append(')') }
}
