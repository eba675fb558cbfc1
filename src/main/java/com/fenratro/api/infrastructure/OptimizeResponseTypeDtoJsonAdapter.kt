/*
 * Reads and writes OptimizeResponseTypeDto in the generated-adapter style. Reading walks one
 * object, keeps only the round value and skips every other key. round goes through Moshi's adapter
 * for Any, so any JSON value is accepted and comes back as maps, lists, strings, numbers or
 * booleans.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OptimizeResponseTypeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptimizeResponseTypeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("round")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "round"
    )

    override fun fromJson(reader: JsonReader): OptimizeResponseTypeDto {
        var round: Any? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. A repeated round key overwrites
            // the earlier value, so the last one wins, and a JSON null leaves round null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> round = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OptimizeResponseTypeDto(
            round = round,
        )
    }

    /**
     * Writing requires a non-null value, and the round key is always written, as null when the
     * value has none.
     */
    override fun toJson(writer: JsonWriter, value_: OptimizeResponseTypeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("round")
        nullableAnyAdapter.toJson(writer, value_.round)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OptimizeResponseTypeDto").append(')')
    }
}
