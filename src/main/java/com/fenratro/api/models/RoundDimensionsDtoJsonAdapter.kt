/*
 * Converts RoundDimensionsDto to and from JSON with two required strings, description and unit,
 * and a nullable value. fromJson skips unknown keys and calls the constructor directly. An absent
 * value key and an explicit null both reach the constructor as null.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundDimensionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoundDimensionsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "unit", "value")

    /**
     * This one adapter is used for both description and unit.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): RoundDimensionsDto {
        var description: String? = null
        var unit: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Null for a required string throws at once; an absent key throws only after the
                // loop.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                // No null check, so null and a missing key give the same result.
                2 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // description is checked before unit, so if both are missing only description is reported.
        return RoundDimensionsDto(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoundDimensionsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundDimensionsDto)"
}
