/*
 * Reads and writes ConfigurationDto as a JSON object with one key, here, and hands the nested
 * value to the adapter Moshi supplies for HereConfigurationDto. Reading tolerates unknown keys but
 * fails on a null or missing here.
 */
package com.fenratro.mobile.configuration.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigurationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigurationDto>() {
    /**
     * selectName returns 0 for here and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("here")

    private val hereConfigurationDtoAdapter: JsonAdapter<HereConfigurationDto> =
        moshi.adapter(HereConfigurationDto::class.java, emptySet(), "here")

    /**
     * Capacity 38 is the exact length: 21 for GeneratedJsonAdapter(, 16 for ConfigurationDto, 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConfigurationDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigurationDto {
        var here: HereConfigurationDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated here key overwrites the earlier value; the last one wins.
                    here =
                        hereConfigurationDtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("here", "here", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so a missing key is reported once the whole object has
        // been read.
        return ConfigurationDto(
            here = here ?: throw Util.missingProperty("here", "here", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConfigurationDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("here")
        hereConfigurationDtoAdapter.toJson(writer, value.here)
        writer.endObject()
    }
}
