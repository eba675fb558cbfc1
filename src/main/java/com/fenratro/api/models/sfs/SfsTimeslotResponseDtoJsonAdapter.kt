/*
 * Converts SfsTimeslotResponseDto to and from a JSON object with a single timeslots key and
 * delegates the list itself to a Moshi adapter built for List of SfsTimeslotDto. fromJson skips
 * any other key and rejects a list that is null or missing.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SfsTimeslotResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsTimeslotResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timeslots")

    /**
     * Types.newParameterizedType keeps the element type, so each entry is decoded as
     * SfsTimeslotDto rather than as a raw map.
     */
    private val listOfSfsTimeslotDtoAdapter: JsonAdapter<List<SfsTimeslotDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SfsTimeslotDto::class.java), emptySet(), "timeslots")

    /**
     * 44 is the exact length of GeneratedJsonAdapter(SfsTimeslotResponseDto): 21 for the prefix,
     * 22 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SfsTimeslotResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SfsTimeslotResponseDto {
        reader.beginObject()
        var timeslots: List<SfsTimeslotDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> timeslots = listOfSfsTimeslotDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeslots", "timeslots", reader)
            }
        }
        reader.endObject()
        // An empty JSON array is accepted as an empty list; only an absent key reaches
        // missingProperty.
        return SfsTimeslotResponseDto(
                timeslots = timeslots ?: throw Util.missingProperty("timeslots", "timeslots", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsTimeslotResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeslots")
        listOfSfsTimeslotDtoAdapter.toJson(writer, value_.timeslots)
        writer.endObject()
    }
}
