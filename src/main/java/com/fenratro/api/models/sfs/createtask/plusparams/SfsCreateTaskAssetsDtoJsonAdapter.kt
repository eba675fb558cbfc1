/*
 * Converts SfsCreateTaskAssetsDto to and from a JSON object with two optional string-list keys,
 * "deliver" and "return". Because return is a Kotlin keyword, the JSON key "return" is read into
 * and written from the property returnParam. Both keys share one list adapter, and neither key is
 * required, so an empty object yields a DTO with two null lists.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

class SfsCreateTaskAssetsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskAssetsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deliver", "return")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves List<String> rather than a raw
     * List. The "deliver" label does not stop it from also reading "return".
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "deliver"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsCreateTaskAssetsDto)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsCreateTaskAssetsDto {
        reader.beginObject()

        var deliver: List<String>? = null
        var returnParam: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deliver = nullableListOfStringAdapter.fromJson(reader)
                1 -> returnParam = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SfsCreateTaskAssetsDto(
            deliver = deliver,
            returnParam = returnParam
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskAssetsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliver")
        nullableListOfStringAdapter.toJson(writer, value_.deliver)
        // Writes the property back under the JSON name "return", which matches index 1 in options.
        writer.name("return")
        nullableListOfStringAdapter.toJson(writer, value_.returnParam)
        writer.endObject()
    }
}
