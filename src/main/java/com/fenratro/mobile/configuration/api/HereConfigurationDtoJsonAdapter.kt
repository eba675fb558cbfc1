/*
 * Mirrors the configuration adapter one level down: it reads and writes HereConfigurationDto as an
 * object whose only key, v4, is handled by Moshi's HereV4Dto adapter. Other keys are skipped, and
 * a null or missing v4 fails.
 */
package com.fenratro.mobile.configuration.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HereConfigurationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HereConfigurationDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "v4",
        )

    private val hereV4DtoAdapter: JsonAdapter<HereV4Dto> =
        moshi.adapter(HereV4Dto::class.java, emptySet(), "v4")

    /**
     * Capacity 42 matches the text: 21 for GeneratedJsonAdapter(, 20 for HereConfigurationDto, 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HereConfigurationDto").append(')')
    }

    override fun fromJson(reader: JsonReader): HereConfigurationDto {
        var v4: HereV4Dto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for v4 makes the nested adapter return null, which throws right
                    // here rather than waiting for the missing-property check.
                    v4 =
                        hereV4DtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("v4", "v4", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HereConfigurationDto(
            v4 = v4 ?: throw Util.missingProperty("v4", "v4", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HereConfigurationDto?,
    ) {
        // Writing a null value throws; callers that want null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("v4")
        hereV4DtoAdapter.toJson(writer, value.v4)
        writer.endObject()
    }
}
