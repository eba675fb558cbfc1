/*
 * Maps DamageInfoDto to and from a JSON object with two required keys. Reading collects each value
 * into a nullable local, so that absence can be detected after the loop, and then builds the DTO.
 * Writing always emits both keys in declaration order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DamageInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DamageInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "confirmed",
        "pictures"
    )

    /**
     * Primitive boolean adapter, matching the non-null confirmed property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "confirmed")

    private val listOfDamageInfoImageDtoAdapter: JsonAdapter<List<DamageInfoImageDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DamageInfoImageDto::class.java
            ),
            emptySet(),
            "pictures"
        )


    override fun fromJson(reader: JsonReader): DamageInfoDto? {
        var confirmed: Boolean? = null
        var pictures: List<DamageInfoImageDto>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for confirmed fails here, before the object is finished, rather
                    // than defaulting to false.
                    confirmed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "confirmed", "confirmed", reader
                        )
                }

                // Each picture object is read by Moshi's adapter for DamageInfoImageDto; a null
                // array fails, while an empty array is accepted.
                1 -> pictures = listOfDamageInfoImageDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pictures", "pictures", reader)

            }
        }

        reader.endObject()
        // Arguments are evaluated in order, so when both keys are missing the error names
        // confirmed.
        return DamageInfoDto(
            confirmed = confirmed ?: throw Util.missingProperty("confirmed", "confirmed", reader),
            pictures = pictures ?: throw Util.missingProperty("pictures", "pictures", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DamageInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value_.confirmed)

        writer.name("pictures")
        listOfDamageInfoImageDtoAdapter.toJson(writer, value_.pictures)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DamageInfoDto)"
    }
}
