/*
 * Reads and writes CustomErrorListDto as a JSON object whose single required key "error" holds an
 * array, delegating each element to Moshi's adapter for CustomErrorDto. Unknown keys are skipped.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomErrorListDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomErrorListDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val listOfCustomErrorDtoAdapter: JsonAdapter<List<CustomErrorDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CustomErrorDto::class.java
            ),
            emptySet(),
            "error"
        )

    override fun fromJson(reader: JsonReader): CustomErrorListDto? {
        var error: List<CustomErrorDto>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for "error" is rejected immediately; if the key
                    // repeats, the last value wins.
                    error =
                        listOfCustomErrorDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "error",
                            "error",
                            reader
                        )
                }
            }
        }

        reader.endObject()
        // Checked after endObject so the whole object is consumed first; an object without
        // "error", such as {}, fails here with a missing-property error.
        return error?.let {
            CustomErrorListDto(it)
        } ?: throw Util.missingProperty("error", "error", reader)
    }


    /**
     * Always writes the key; an empty list produces [].
     */
    override fun toJson(writer: JsonWriter, value_: CustomErrorListDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error")
        listOfCustomErrorDtoAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomErrorListDto)"
    }
}
