/*
 * Reads and writes HereV4Dto as a JSON object with two string keys, accessKeyId and
 * accessKeySecret, using one String adapter for both. Any other key is skipped, and a null value
 * or an absent key throws. Writing always emits the id before the secret.
 */
package com.fenratro.mobile.configuration.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HereV4DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HereV4Dto>() {
    /**
     * Index 0 is accessKeyId, 1 is accessKeySecret and -1 is any other name, so key order in the
     * input does not matter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessKeyId", "accessKeySecret")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessKeyId")

    /**
     * Capacity 31: 21 for GeneratedJsonAdapter(, 9 for HereV4Dto, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("HereV4Dto").append(')')
    }

    override fun fromJson(reader: JsonReader): HereV4Dto {
        var accessKeyId: String? = null
        var accessKeySecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessKeyId =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("accessKeyId", "accessKeyId", reader)
                }

                1 -> {
                    accessKeySecret =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("accessKeySecret", "accessKeySecret", reader)
                }

                -1 -> {
                    // Unknown names are dropped together with their value, which may be a whole
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, the accessKeyId check runs first, so the error names that key.
        return HereV4Dto(
            accessKeyId = accessKeyId ?: throw Util.missingProperty("accessKeyId", "accessKeyId", reader),
            accessKeySecret = accessKeySecret ?: throw Util.missingProperty("accessKeySecret", "accessKeySecret", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HereV4Dto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessKeyId")
        stringAdapter.toJson(writer, value.accessKeyId)
        writer.name("accessKeySecret")
        stringAdapter.toJson(writer, value.accessKeySecret)
        writer.endObject()
    }
}
