/*
 * Converts RatingDto to and from JSON with Moshi, reading the two keys in any order and writing
 * them as count and then total.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RatingDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count", "total")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): RatingDto? {
        reader.beginObject()

        var count: Int? = null
        var total: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws unexpectedNull at once, rather than
                    // waiting for the missing-key check.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                }

                1 -> {
                    total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                }

                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after endObject. count is checked first, so when both are
        // absent the error names count.
        return RatingDto(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
        )
    }

    /**
     * A null RatingDto is rejected here; wrapping the adapter with nullSafe() writes JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: RatingDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("total")
        doubleAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(RatingDto)": 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RatingDto").append(')')
    }
}
