/*
 * Reads and writes DropOffRequiresDto as a JSON object with the keys stop and driver, passing each
 * nested value to the adapter Moshi supplies for its type. Both fields are required and have no
 * defaults, so no mask or reflective constructor is needed.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DropOffRequiresDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DropOffRequiresDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stop", "driver")

    private val roundStopRequiresStopDtoAdapter: JsonAdapter<RoundStopRequiresStopDto> =
        moshi.adapter(RoundStopRequiresStopDto::class.java, emptySet(), "stop")

    private val roundStepDriverRequiresDtoAdapter: JsonAdapter<RoundStepDriverRequiresDto> =
        moshi.adapter(RoundStepDriverRequiresDto::class.java, emptySet(), "driver")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DropOffRequiresDto").append(')')
        }

    override fun fromJson(reader: JsonReader): DropOffRequiresDto {
        var stop: RoundStopRequiresStopDto? = null
        var driver: RoundStepDriverRequiresDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A value that is present but null fails here; a missing key is caught only after
                // endObject.
                0 -> stop = roundStopRequiresStopDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stop", "stop", reader)
                1 -> driver = roundStepDriverRequiresDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("driver", "driver", reader)
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when both keys are missing the error names stop.
        return DropOffRequiresDto(
            stop = stop ?: throw Util.missingProperty("stop", "stop", reader),
            driver = driver ?: throw Util.missingProperty("driver", "driver", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DropOffRequiresDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stop")
        roundStopRequiresStopDtoAdapter.toJson(writer, value_.stop)
        writer.name("driver")
        roundStepDriverRequiresDtoAdapter.toJson(writer, value_.driver)
        writer.endObject()
    }
}
