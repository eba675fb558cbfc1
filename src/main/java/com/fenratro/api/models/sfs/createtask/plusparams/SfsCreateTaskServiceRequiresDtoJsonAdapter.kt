/*
 * Converts the service requirements object to and from JSON, handing each of the driver, stop and
 * failure values to its own nested Moshi adapter, created once per instance. Reading does not
 * depend on key order, ignores unknown keys and leaves missing ones null. Writing always emits the
 * three keys in a fixed order.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskServiceRequiresDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskServiceRequiresDto>() {
    /**
     * The when arms below rely on these positions: driver is 0, stop is 1 and failure is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "driver", "stop", "failure"
    )
    private val driverAdapter: JsonAdapter<SfsCreateTaskServiceDriverRequiresDto?> =
        moshi.adapter(SfsCreateTaskServiceDriverRequiresDto::class.java, emptySet(), "driver")

    private val stopAdapter: JsonAdapter<SfsCreateTaskStopRequiresDto?> =
        moshi.adapter(SfsCreateTaskStopRequiresDto::class.java, emptySet(), "stop")

    private val failureAdapter: JsonAdapter<SfsCreateTaskFailureRequiresDto?> =
        moshi.adapter(SfsCreateTaskFailureRequiresDto::class.java, emptySet(), "failure")

    override fun fromJson(reader: JsonReader): SfsCreateTaskServiceRequiresDto {
        reader.beginObject()
        var driver: SfsCreateTaskServiceDriverRequiresDto? = null
        var stop: SfsCreateTaskStopRequiresDto? = null
        var failure: SfsCreateTaskFailureRequiresDto? = null
        while (reader.hasNext()) {
            val selectIndex = reader.selectName(options)
            when (selectIndex) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, however deeply nested that value is.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> driver = driverAdapter.fromJson(reader)
                1 -> stop = stopAdapter.fromJson(reader)
                2 -> failure = failureAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // For input {"stop": {...}}, this returns an object whose driver and failure are null.
        return SfsCreateTaskServiceRequiresDto(driver, stop, failure)

    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskServiceRequiresDto?) {
        if (value == null) {
            // To write a nullable value, callers must apply nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even when their fields are null.
        writer.name("driver")
        driverAdapter.toJson(writer, value.driver)
        writer.name("stop")
        stopAdapter.toJson(writer, value.stop)
        writer.name("failure")
        failureAdapter.toJson(writer, value.failure)
        writer.endObject()
    }

    /**
     * The capacity 53 is 21 prefix characters, plus 31 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskServiceRequiresDto").append(')')
    }

}
