/*
 * Maps VOIPStatusResponseDTO to and from a JSON object with a single enabled key, read through
 * Moshi's primitive boolean adapter. Unknown keys are skipped, and fromJson throws when enabled is
 * null or absent.
 */
package com.fenratro.api.models.voip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VOIPStatusResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VOIPStatusResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")
    /**
     * Looked up with the primitive boolean type. fromJson still checks its result for null before
     * keeping it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun toString(): String {
        return "GeneratedJsonAdapter(VOIPStatusResponseDTO)"
    }

    override fun fromJson(reader: JsonReader): VOIPStatusResponseDTO {
        reader.beginObject()
        var enabled: Boolean? = null
        // If enabled appears more than once, the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"other":true}, the loop skips other and enabled stays null, so the missing
        // property error is thrown instead of defaulting to false.
        return VOIPStatusResponseDTO(enabled ?: throw Util.missingProperty("enabled", "enabled", reader))
    }

    override fun toJson(writer: JsonWriter, value_: VOIPStatusResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("enabled")
            booleanAdapter.toJson(writer, value_.enabled)
            writer.endObject()
        }
    }
}
