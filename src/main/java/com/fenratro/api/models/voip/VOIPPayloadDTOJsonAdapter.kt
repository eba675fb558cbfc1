/*
 * Maps VOIPPayloadDTO to and from a JSON object whose only recognised key is token. Reading skips
 * other keys and fails if token is null or absent, while writing emits just the token.
 */
package com.fenratro.api.models.voip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VOIPPayloadDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VOIPPayloadDTO>() {
    /**
     * Index 0 of this table is token; selectName yields -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String {
        return "GeneratedJsonAdapter(VOIPPayloadDTO)"
    }

    override fun fromJson(reader: JsonReader): VOIPPayloadDTO {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // A literal null token is rejected at once instead of being treated as absent.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} or an object that holds only unknown keys, token is still null here, and the
        // missing property error is thrown.
        return VOIPPayloadDTO(token ?: throw Util.missingProperty("token", "token", reader))
    }

    override fun toJson(writer: JsonWriter, value_: VOIPPayloadDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("token")
            stringAdapter.toJson(writer, value_.token)
            writer.endObject()
        }
    }
}
