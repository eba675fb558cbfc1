/*
 * Converts SfsCreateTaskCreatedByDto to and from a JSON object with one key, id. Unlike the
 * nullable DTOs, id is enforced on read. An explicit null throws at once, and an absent key throws
 * after the object ends; both errors come from Moshi's Util and carry the reader's path.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsCreateTaskCreatedByDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskCreatedByDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): SfsCreateTaskCreatedByDto {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"id":null} fails here, while {} gets through the loop and fails at
                // construction.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskCreatedByDto(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskCreatedByDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskCreatedByDto")
        append(')')
    }
}
