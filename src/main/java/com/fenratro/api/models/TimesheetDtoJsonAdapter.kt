/*
 * Maps TimesheetDto to and from a JSON object holding two arrays of ranges. A single list adapter,
 * resolved through Moshi, parses and writes both arrays, so each element goes through whatever
 * adapter Moshi has for TimesheetRangeDto. Both arrays are required and non-null, and unknown keys
 * are skipped.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimesheetDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("days", "breaks")

    /**
     * MutableList::class.java is java.util.List, so this asks for the adapter of
     * List<TimesheetRangeDto>; "days" only labels error messages, even when breaks is being read.
     */
    private val listOfTimesheetRangeDtoAdapter: JsonAdapter<List<TimesheetRangeDto>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, TimesheetRangeDto::class.java), emptySet(), "days")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TimesheetDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TimesheetDto {
        var days: List<TimesheetRangeDto>? = null
        var breaks: List<TimesheetRangeDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null array throws here, while [] yields an empty list and is
                    // accepted.
                    days = listOfTimesheetRangeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days", reader)
                }
                1 -> {
                    breaks = listOfTimesheetRangeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breaks", "breaks", reader)
                }
            }
        }
        reader.endObject()
        // endObject runs before these checks, so a missing key is reported only after the whole
        // object has been read.
        return TimesheetDto(
            days = days ?: throw Util.missingProperty("days", "days", reader),
            breaks = breaks ?: throw Util.missingProperty("breaks", "breaks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        listOfTimesheetRangeDtoAdapter.toJson(writer, value_.days)
        writer.name("breaks")
        listOfTimesheetRangeDtoAdapter.toJson(writer, value_.breaks)
        writer.endObject()
    }
}
