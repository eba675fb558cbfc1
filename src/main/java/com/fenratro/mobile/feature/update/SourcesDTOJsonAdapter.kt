/*
 * Converts SourcesDTO to and from JSON with Moshi, delegating its single googlePlay key to the
 * SourceVersionsDTO adapter from the same Moshi instance. Other keys are skipped, and a null or
 * absent googlePlay value fails the read.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SourcesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SourcesDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("googlePlay")

    private val sourceVersionsDTOAdapter: JsonAdapter<SourceVersionsDTO> = moshi.adapter(SourceVersionsDTO::class.java, emptySet(), "googlePlay")

    override fun fromJson(reader: JsonReader): SourcesDTO {
        var googlePlay: SourceVersionsDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only googlePlay is matched, at index 0; every other key returns -1 and is skipped
            // along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> googlePlay = sourceVersionsDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("googlePlay", "googlePlay", reader)
            }
        }
        reader.endObject()
        return SourcesDTO(
                googlePlay = googlePlay ?: throw Util.missingProperty("googlePlay", "googlePlay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SourcesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("googlePlay")
        // The nested object is written by the same adapter that reads it, so output keys match
        // what fromJson accepts.
        sourceVersionsDTOAdapter.toJson(writer, value_.googlePlay)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SourcesDTO").append(')')
    }
}
