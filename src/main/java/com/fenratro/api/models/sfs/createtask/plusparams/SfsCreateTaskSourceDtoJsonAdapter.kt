/*
 * Reads and writes SfsCreateTaskSourceDto as a JSON object with location, addressLines and
 * geocodeScore keys. fromJson sends each key to the nested adapter at its options index and builds
 * the DTO once the object closes. toJson writes all three keys in a fixed order. Absent keys stay
 * null, so an empty object gives a DTO whose fields are all null.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskGeometryDto

class SfsCreateTaskSourceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskSourceDto>() {
    /**
     * Indices 0, 1 and 2 follow this order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("location", "addressLines", "geocodeScore")
    private val locationAdapter: JsonAdapter<SfsCreateTaskGeometryDto> =
        moshi.adapter(
            SfsCreateTaskGeometryDto::class.java,
            emptySet(), "location"
        )
    /**
     * newParameterizedType keeps the String element type, which List::class.java alone would lose
     * to erasure.
     */
    private val addressLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "addressLines"
    )
    /**
     * The boxed Integer type matches the nullable geocodeScore.
     */
    private val geocodeScoreAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "geocodeScore"
    )
    public override fun fromJson(reader: JsonReader): SfsCreateTaskSourceDto {
        reader.beginObject()
        var location: SfsCreateTaskGeometryDto? = null
        var addressLines: List<String>? = null
        var geocodeScore: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1, and skipping both name and value keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> location = locationAdapter.fromJson(reader)
                1 -> addressLines = addressLinesAdapter.fromJson(reader)
                2 -> geocodeScore = geocodeScoreAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SfsCreateTaskSourceDto(
            location = location,
            addressLines = addressLines,
            geocodeScore = geocodeScore
        )
    }

    @Suppress("NullableProblems")
    public override fun toJson(writer: JsonWriter, value_: SfsCreateTaskSourceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("addressLines")
        addressLinesAdapter.toJson(writer, value_.addressLines)
        writer.name("geocodeScore")
        geocodeScoreAdapter.toJson(writer, value_.geocodeScore)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the result: 21 characters of prefix, 22 of the type name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskSourceDto").append(')')
    }
}
