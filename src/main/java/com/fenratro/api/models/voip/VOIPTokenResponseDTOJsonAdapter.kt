/*
 * Converts VOIPTokenResponseDTO to and from a JSON object whose only handled key is payload,
 * handing the nested value to Moshi's adapter for VOIPPayloadDTO. Reading ignores every other key
 * and builds the DTO once the object ends. Writing emits payload alone.
 */
package com.fenratro.api.models.voip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VOIPTokenResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VOIPTokenResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<VOIPPayloadDTO> = moshi.adapter(VOIPPayloadDTO::class.java,
        emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(VOIPTokenResponseDTO)"

    override fun fromJson(reader: JsonReader): VOIPTokenResponseDTO {
        var payload: VOIPPayloadDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is payload, the only option; any other key gives -1 and is skipped with its
            // value. A later duplicate payload replaces an earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                        "payload", reader)
                }
            }
        }
        reader.endObject()
        // Both an explicit null and an absent payload throw, so a DTO returned from here always
        // holds a payload.
        return VOIPTokenResponseDTO(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VOIPTokenResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
