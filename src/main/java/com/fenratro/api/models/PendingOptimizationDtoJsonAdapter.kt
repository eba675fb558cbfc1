/*
 * Maps PendingOptimizationDto to a JSON object with a single jobId key that holds the
 * optimisationId string. fromJson skips unknown keys and requires jobId to be present and
 * non-null. toJson writes that one key.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PendingOptimizationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PendingOptimizationDto>() {
    /**
     * This is the only entry, so selectName yields 0 for jobId and -1 for every other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "jobId",
        )

    /**
     * The "optimisationId" argument names the property, not the JSON key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "optimisationId",
        )

    /**
     * 44 is 21 for the prefix, 22 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("PendingOptimizationDto").append(')') }

    override fun fromJson(reader: JsonReader): PendingOptimizationDto {
        var optimisationId1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Error messages report both the property name and the JSON key jobId, since the
                // two differ.
                0 ->
                    optimisationId1 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "optimisationId",
                                "jobId",
                                reader,
                            )
            }
        }
        reader.endObject()
        return PendingOptimizationDto(
            optimisationId =
                optimisationId1
                    ?: throw Util.missingProperty(
                        "optimisationId",
                        "jobId",
                        reader,
                    ),
        )
    }

    /**
     * Throws on a null value; wrap with nullSafe() to allow one.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PendingOptimizationDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jobId")
        stringAdapter.toJson(
            writer,
            value_.optimisationId,
        )
        writer.endObject()
    }
}
