/*
 * Converts SfsCreateTaskDelayDto to and from a JSON object with the keys time and when. Reading
 * fills nullable locals from delegate adapters and skips unknown keys, then builds the DTO, so any
 * missing key becomes null. Writing puts both properties back under the same two keys, mapping
 * whenParam to when.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskDelayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskDelayDto>() {
    /**
     * The options use the JSON names, not the Kotlin ones: index 1 is "when", and it fills
     * whenParam.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "when")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "time"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "whenParam"
        )

    override fun fromJson(reader: JsonReader): SfsCreateTaskDelayDto {
        var time: Int? = null
        var whenParam: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // time goes through the boxed Integer adapter, so a JSON null yields null instead
                // of an error.
                0 -> time = nullableIntAdapter.fromJson(reader)
                1 -> whenParam = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskDelayDto(
            time = time,
            whenParam = whenParam
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskDelayDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        nullableIntAdapter.toJson(writer, value_.time)
        // This name must stay "when" to mirror the read-side options, otherwise the written JSON
        // will not read back into whenParam.
        writer.name("when")
        nullableStringAdapter.toJson(writer, value_.whenParam)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskDelayDto")
        append(')')
    }
}
