/*
 * Converts RoundDimensions to and from JSON objects with the keys description, value and unit.
 * fromJson reads the keys in any order and skips unknown ones. If a key repeats, the last value
 * wins. description and unit must be present and non-null, while value may be null or absent.
 * toJson writes the three keys in a fixed order and rejects a null RoundDimensions.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "PublicApiImplicitType",
)
public class RoundDimensionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoundDimensions>() {

    /**
     * selectName returns the position of a key in this list, so branches 0, 1 and 2 below must
     * keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "value",
        "unit",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value",
    )

    override fun fromJson(reader: JsonReader): RoundDimensions {
        reader.beginObject()

        var description: String? = null
        var value_: String? = null
        var unit: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                // A JSON null and an absent value key both leave value_ null, so neither is an
                // error.
                1 -> value_ = nullableStringAdapter.fromJson(reader)

                2 -> unit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unit", "unit", reader)
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object is read. For example,
        // {"description":"w"} fails with missingProperty for unit, not during the loop.
        return RoundDimensions(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            value = value_,
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        )
    }

    /**
     * Null input is refused. To write a null RoundDimensions, callers wrap this adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RoundDimensions?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("value")
        // A null value goes through the nullable adapter and is not rejected like description or
        // unit.
        nullableStringAdapter.toJson(writer, value_.value)

        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundDimensions)"
}
