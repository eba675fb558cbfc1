/*
 * Converts between TimesheetRangeDto and JSON objects keyed "_id", "start" and "stop". fromJson
 * reads keys in any order into locals and uses a bit mask to record whether "stop" appeared. It
 * then builds the result either with the plain constructor or with a cached reflective constructor
 * that takes that mask. toJson writes the three keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TimesheetRangeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TimesheetRangeDto>() {
    /**
     * selectName returns the index into these names, so 0, 1 and 2 in fromJson mean "_id", "start"
     * and "stop", and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "start", "stop")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val timesheetEntryDtoAdapter: JsonAdapter<TimesheetEntryDto> =
        moshi.adapter(TimesheetEntryDto::class.java, emptySet(), "start")

    private val nullableTimesheetEntryDtoAdapter: JsonAdapter<TimesheetEntryDto?> =
        moshi.adapter(TimesheetEntryDto::class.java, emptySet(), "stop")

    @Volatile
    private var constructorRef: Constructor<TimesheetRangeDto>? = null

    override fun fromJson(reader: JsonReader): TimesheetRangeDto {
        var id: String? = null
        var start: TimesheetEntryDto? = null
        var stop: TimesheetEntryDto? = null
        // Every bit starts set, meaning "use the default"; clearing bit 2 marks the third
        // parameter, stop, as supplied, e.g. -1 and -5 is 0xFFFFFFFF and 0xFFFFFFFB, giving -5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for "_id" fails here, an absent key fails only at construction, and
                // a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> start = timesheetEntryDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)
                2 -> {
                    stop = nullableTimesheetEntryDtoAdapter.fromJson(reader)
                    // Runs even when the value read is JSON null, so an explicit null replaces
                    // stop's default.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // mask0 is -5 only if "stop" was read; otherwise mask0 stays -1 and the defaulting
        // constructor fills in stop.
        return if (mask0 == -5) {
            // All parameters with defaults are set, invoke the constructor directly
            TimesheetRangeDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                stop = stop
            )
        } else {
            val localConstructor: Constructor<TimesheetRangeDto> = this.constructorRef ?:
            TimesheetRangeDto::class.java.getDeclaredConstructor(String::class.java, TimesheetEntryDto::class.java, TimesheetEntryDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                start ?: throw Util.missingProperty("start", "start", reader),
                stop,
            mask0,
            /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetRangeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("start")
        timesheetEntryDtoAdapter.toJson(writer, value_.start)
        writer.name("stop")
        nullableTimesheetEntryDtoAdapter.toJson(writer, value_.stop)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the text: 20 + 1 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(TimesheetRangeDto)") }
}
