/*
 * Reads and writes HereWeGoActivationResponseDto as a JSON object with a single subscriptionKey
 * string. fromJson walks every key, decodes only the known one, and fails if that value was null
 * or absent. toJson emits the same one-key object, so any unknown keys present when the value was
 * read are not written back.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HereWeGoActivationResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HereWeGoActivationResponseDto>() {
    /**
     * selectName returns 0 for subscriptionKey and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionKey")

    override fun fromJson(reader: JsonReader): HereWeGoActivationResponseDto {
        reader.beginObject()

        var subscriptionKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Rejects an explicit null value; when the key is duplicated, the last string
                    // read is kept.
                    subscriptionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionKey", "subscriptionKey", reader)
                }
            }
        }
        reader.endObject()
        // Covers a missing key, for example an empty object {}.
        if (subscriptionKey == null) {
            throw Util.missingProperty("subscriptionKey", "subscriptionKey", reader)
        }
        return HereWeGoActivationResponseDto(
            subscriptionKey = subscriptionKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: HereWeGoActivationResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionKey")
        stringAdapter.toJson(writer, value_.subscriptionKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HereWeGoActivationResponseDto)"
}
