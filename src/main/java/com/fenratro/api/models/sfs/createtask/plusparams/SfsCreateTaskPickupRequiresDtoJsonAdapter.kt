/*
 * Reads and writes the JSON form of SfsCreateTaskPickupRequiresDto with Moshi's streaming reader
 * and writer. The constructor resolves one adapter for each nested field from the given Moshi.
 * fromJson matches keys against a fixed options table, hands each value to the matching nested
 * adapter and builds the data class once the object closes. toJson writes the same four keys back
 * in a fixed order, whatever order they were read in.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskPickupRequiresDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskPickupRequiresDto>() {

    /**
     * selectName returns a position in this list, so its order must stay in step with the 0 to 3
     * branches of fromJson.
     */
    private val options = JsonReader.Options.of("dispatcher", "driver", "stop", "failure")

    private val nullableSfsCreateTaskDispatcherRequiresDtoAdapter: JsonAdapter<SfsCreateTaskDispatcherRequiresDto?> =
            moshi.adapter(SfsCreateTaskDispatcherRequiresDto::class.java, emptySet(), "dispatcher")

    private val nullableSfsCreateTaskDriverRequiresDtoAdapter: JsonAdapter<SfsCreateTaskDriverRequiresDto?> =
            moshi.adapter(SfsCreateTaskDriverRequiresDto::class.java, emptySet(), "driver")

    private val nullableSfsCreateTaskStopRequiresDtoAdapter: JsonAdapter<SfsCreateTaskStopRequiresDto?> =
            moshi.adapter(SfsCreateTaskStopRequiresDto::class.java, emptySet(), "stop")

    private val nullableSfsCreateTaskFailureRequiresDtoAdapter: JsonAdapter<SfsCreateTaskFailureRequiresDto?> =
            moshi.adapter(SfsCreateTaskFailureRequiresDto::class.java, emptySet(), "failure")

    override fun fromJson(reader: JsonReader): SfsCreateTaskPickupRequiresDto {
        reader.beginObject()

        var dispatcher: SfsCreateTaskDispatcherRequiresDto? = null
        var driver: SfsCreateTaskDriverRequiresDto? = null
        var stop: SfsCreateTaskStopRequiresDto? = null
        var failure: SfsCreateTaskFailureRequiresDto? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 without consuming the name, so skipName must run before
            // skipValue. For {"stop":{...},"extra":1} only stop is filled. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    dispatcher = nullableSfsCreateTaskDispatcherRequiresDtoAdapter.fromJson(reader)
                }

                1 -> {
                    driver = nullableSfsCreateTaskDriverRequiresDtoAdapter.fromJson(reader)
                }

                2 -> {
                    stop = nullableSfsCreateTaskStopRequiresDtoAdapter.fromJson(reader)
                }

                3 -> {
                    failure = nullableSfsCreateTaskFailureRequiresDtoAdapter.fromJson(reader)
                }

            }
        }

        reader.endObject()

        // Keys that never appeared stay null, so an empty object {} gives a DTO with all four
        // fields null rather than an error.
        return SfsCreateTaskPickupRequiresDto(dispatcher, driver, stop, failure)
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskPickupRequiresDto?) {
        // A null top-level value is rejected here, so callers must use the nullSafe wrapper to
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dispatcher")
        nullableSfsCreateTaskDispatcherRequiresDtoAdapter.toJson(writer, value_.dispatcher)

        writer.name("driver")
        nullableSfsCreateTaskDriverRequiresDtoAdapter.toJson(writer, value_.driver)

        writer.name("stop")
        nullableSfsCreateTaskStopRequiresDtoAdapter.toJson(writer, value_.stop)

        writer.name("failure")
        nullableSfsCreateTaskFailureRequiresDtoAdapter.toJson(writer, value_.failure)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsCreateTaskPickupRequiresDto)"
    }
}
