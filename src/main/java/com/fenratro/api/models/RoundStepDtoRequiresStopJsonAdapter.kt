/*
 * Reads and writes RoundStepDtoRequiresStop as a JSON object with one required boolean key,
 * onSite, skipping unknown keys on read. The Moshi instance is used only to get the primitive
 * boolean adapter.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundStepDtoRequiresStopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundStepDtoRequiresStop>() {
    /**
     * The only name, so selectName returns 0 for onSite and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("onSite")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "onSite")

    override fun fromJson(reader: JsonReader): RoundStepDtoRequiresStop {
        reader.beginObject()
        var onSite: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    onSite = booleanAdapter.fromJson(reader)
                    // A JSON null for onSite fails here with the field name and reader path.
                    if (onSite == null) throw Util.unexpectedNull("onSite", "onSite", reader)
                }
            }
        }
        reader.endObject()
        // A missing onSite key leaves the local null, so construction fails with missingProperty.
        // If the key repeats, the last value wins.
        return RoundStepDtoRequiresStop(
            onSite ?: throw Util.missingProperty("onSite", "onSite", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoundStepDtoRequiresStop?) {
        if (value_ == null) {
            // Null values are rejected; callers that must write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onSite")
        booleanAdapter.toJson(writer, value_.onSite)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundStepDtoRequiresStop)"
}
