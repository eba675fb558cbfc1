/*
 * Converts AssignRoundRequestDto to and from a JSON object whose one required key is id, a string.
 * fromJson matches each key against the options table and builds the DTO only after endObject. An
 * absent id therefore raises missingProperty and an explicit null raises unexpectedNull, both
 * before any object exists.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignRoundRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssignRoundRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AssignRoundRequestDto)") }

    override fun fromJson(reader: JsonReader): AssignRoundRequestDto {
        reader.beginObject()
        var string_id: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; -1 keys are
            // skipped along with their values, so unknown fields are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier one: {"id":"a","id":"b"} yields id "b".
                0 -> string_id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                else -> { }
            }
        }
        reader.endObject()
        return AssignRoundRequestDto(string_id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AssignRoundRequestDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
