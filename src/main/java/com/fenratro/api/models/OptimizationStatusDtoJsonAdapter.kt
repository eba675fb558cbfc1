/*
 * Reads and writes OptimizationStatusDto as a JSON object whose only known key is status, handing
 * the enum value to the adapter Moshi supplies for OptimizationStatus. Reading scans every key,
 * keeps the last status seen and skips all others, then fails if status never appeared; writing
 * emits exactly that one key.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OptimizationStatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OptimizationStatusDto>() {
    /**
     * selectName returns index 0 when the key is status and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nonNullableOptimizationStatusAdapter: JsonAdapter<OptimizationStatus> =
            moshi.adapter(OptimizationStatus::class.java, emptySet(), "status")

    public override fun fromJson(reader: JsonReader): OptimizationStatusDto {
        var status: OptimizationStatus? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    status = nonNullableOptimizationStatusAdapter.fromJson(reader)
                    // An explicit JSON null is rejected because the property is non-nullable.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    // Unknown keys and their values are consumed so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without a status key, for example on an empty object {}, throws instead of
        // building the DTO.
        return OptimizationStatusDto(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OptimizationStatusDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nonNullableOptimizationStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Capacity 43 is exactly the length of the finished string.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("OptimizationStatusDto")
        append(')')
    }
}
