/*
 * Reads and writes DamageInfoImageDto as a JSON object with the required string key "path",
 * skipping unknown keys.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DamageInfoImageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DamageInfoImageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("path")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "path")

    override fun fromJson(reader: JsonReader): DamageInfoImageDto? {
        var path: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null path is rejected at once; a repeated key keeps the last value.
                0 -> path = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "path", "path", reader
                    )
            }
        }

        reader.endObject()
        // After the whole object is read, an absent path, as in {"other":1}, raises a
        // missing-property error instead of building the DTO.
        return DamageInfoImageDto(
            path = path ?: throw Util.missingProperty("path", "path", reader)
        )
    }

    /**
     * Throws on a null DTO; wrap with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: DamageInfoImageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DamageInfoImageDto)"
    }
}
