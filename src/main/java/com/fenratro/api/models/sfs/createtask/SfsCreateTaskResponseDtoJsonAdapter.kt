/*
 * Converts SfsCreateTaskResponseDto to and from a JSON object whose only recognised key is "id".
 * Parsing skips extra keys. It rejects a null id as soon as that value is read, and rejects an
 * absent id once the object is closed. Writing emits only the id.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class SfsCreateTaskResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsCreateTaskResponseDto)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsCreateTaskResponseDto {
        reader.beginObject()

        var id: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, so the error reports a null value rather than a
                // missing key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SfsCreateTaskResponseDto(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskResponseDto?) {
        // This adapter refuses a null DTO itself; callers who want null written must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
