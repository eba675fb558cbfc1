/*
 * Converts RoundMetadata to and from JSON objects with the keys description and value. fromJson
 * reads description as a map of strings and value as a string, in either order, and skips unknown
 * keys. Both fields are required. An explicit null throws unexpectedNull at once, while an absent
 * key throws missingProperty only after the object ends. toJson writes description, then value,
 * and rejects a null RoundMetadata.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "PublicApiImplicitType",
)
public class RoundMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoundMetadata>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "value",
    )

    /**
     * Types.newParameterizedType keeps the String key and value types, so each map entry is read
     * and written as a string.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "description",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value",
    )

    override fun fromJson(reader: JsonReader): RoundMetadata {
        reader.beginObject()

        var description: Map<String, String>? = null
        var value_: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> description = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                // The error names the property value__ and the JSON key value.
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // For example, {"value":"x"} reads value, then fails here with missingProperty for
        // description.
        return RoundMetadata(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    /**
     * A null RoundMetadata throws; callers wanting JSON null use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RoundMetadata?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("description")
        mapOfStringStringAdapter.toJson(writer, value_.description)

        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundMetadata)"
}
