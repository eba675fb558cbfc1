package com.fenratro.api.models

import com.google.gson.internal.c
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
     * One adapter serves both keys because days and breaks share the element type.
     */
    private val listOfTimesheetRangeDtoAdapter: JsonAdapter<List<TimesheetRangeDto>> =
        moshi.adapter(Types.d(MutableList::class.java, TimesheetRangeDto::class.java), emptySet(), "days")

    /**
     * Capacity 34 fits exactly: 21 for the prefix, 12 for TimesheetDto, 1 for the bracket.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TimesheetDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TimesheetDto {
        var days: List<TimesheetRangeDto>? = null
        var breaks: List<TimesheetRangeDto>? = null
        reader.o1()
        while (reader.hasNext()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.K()
                    reader.R()
                }
                0 -> {
                    // An explicit null list throws instead of being stored; an empty list passes.
                    days = listOfTimesheetRangeDtoAdapter.fromJson(reader) ?: throw Util.l("days", "days", reader)
                }
                1 -> {
                    breaks = listOfTimesheetRangeDtoAdapter.fromJson(reader) ?: throw Util.l("breaks", "breaks", reader)
                }
            }
        }
        reader.J0()
        // A missing key throws only after the loop ends; days is checked before breaks.
        return TimesheetDto(
            days = days ?: throw Util.f("days", "days", reader),
            breaks = breaks ?: throw Util.f("breaks", "breaks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetDto?) {
        if (value_ == null) {
            c.n("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.n()
        writer.C("days")
        listOfTimesheetRangeDtoAdapter.toJson(writer, value_.days)
        writer.C("breaks")
        listOfTimesheetRangeDtoAdapter.toJson(writer, value_.breaks)
        writer.r()
    }
}
