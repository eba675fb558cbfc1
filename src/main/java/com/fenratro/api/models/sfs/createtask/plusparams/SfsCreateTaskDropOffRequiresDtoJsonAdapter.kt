/*
 * Converts SfsCreateTaskDropOffRequiresDto to and from a JSON object with the keys driver and
 * stop. Each value goes to a nested Moshi adapter that is looked up from the Moshi instance when
 * this adapter is built. Reading matches keys by index against the options table, skips unknown
 * keys and leaves absent keys null. Writing emits both keys in a fixed order.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskDropOffRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskDropOffRequiresDto>() {

    /**
     * The position of each key here sets the index that selectName returns: driver is 0 and stop
     * is 1, so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driver", "stop")

    private val nullableSfsCreateTaskDropOffDriverRequiresDtoAdapter: JsonAdapter<SfsCreateTaskDropOffDriverRequiresDto?> =
        moshi.adapter(
            SfsCreateTaskDropOffDriverRequiresDto::class.java, emptySet(), "driver"
        )

    private val nullableSfsCreateTaskStopRequiresDtoAdapter: JsonAdapter<SfsCreateTaskStopRequiresDto?> =
        moshi.adapter(
            SfsCreateTaskStopRequiresDto::class.java, emptySet(), "stop"
        )

    override fun fromJson(reader: JsonReader): SfsCreateTaskDropOffRequiresDto {
        var driver: SfsCreateTaskDropOffDriverRequiresDto? = null
        var stop: SfsCreateTaskStopRequiresDto? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> driver = nullableSfsCreateTaskDropOffDriverRequiresDtoAdapter.fromJson(reader)
                1 -> stop = nullableSfsCreateTaskStopRequiresDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SfsCreateTaskDropOffRequiresDto(driver, stop)
    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskDropOffRequiresDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driver")
        nullableSfsCreateTaskDropOffDriverRequiresDtoAdapter.toJson(writer, value.driver)
        writer.name("stop")
        nullableSfsCreateTaskStopRequiresDtoAdapter.toJson(writer, value.stop)
        writer.endObject()
    }

    override fun toString(): String =buildString(53) { append("GeneratedJsonAdapter(SfsCreateTaskDropOffRequiresDto)") }
}
