package com.fenratro.api.models.sfs.createtask.plusparams

import com.google.gson.internal.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskServiceRequiresDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskServiceRequiresDto>() {
    /**
     * Index order here (driver=0, stop=1, failure=2) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "driver", "stop", "failure"
    )
    private val driverAdapter: JsonAdapter<SfsCreateTaskServiceDriverRequiresDto?> =
        moshi.c(SfsCreateTaskServiceDriverRequiresDto::class.java, emptySet(), "driver")

    private val stopAdapter: JsonAdapter<SfsCreateTaskStopRequiresDto?> =
        moshi.c(SfsCreateTaskStopRequiresDto::class.java, emptySet(), "stop")

    private val failureAdapter: JsonAdapter<SfsCreateTaskFailureRequiresDto?> =
        moshi.c(SfsCreateTaskFailureRequiresDto::class.java, emptySet(), "failure")

    override fun fromJson(reader: JsonReader): SfsCreateTaskServiceRequiresDto {
        reader.o1()
        var driver: SfsCreateTaskServiceDriverRequiresDto? = null
        var stop: SfsCreateTaskStopRequiresDto? = null
        var failure: SfsCreateTaskFailureRequiresDto? = null
        while (reader.hasNext()) {
            val selectIndex = reader.F(options)
            when (selectIndex) {
                -1 -> {
                    reader.K()
                    reader.R()
                }
                0 -> driver = driverAdapter.fromJson(reader)
                1 -> stop = stopAdapter.fromJson(reader)
                2 -> failure = failureAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.J0()
        // Fields whose keys never appeared stay null.
        return SfsCreateTaskServiceRequiresDto(driver, stop, failure)

    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskServiceRequiresDto?) {
        if (value == null) {
            c.n("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // All three keys are always written, null or not, in a fixed order.
        writer.n()
        writer.C("driver")
        driverAdapter.toJson(writer, value.driver)
        writer.C("stop")
        stopAdapter.toJson(writer, value.stop)
        writer.C("failure")
        failureAdapter.toJson(writer, value.failure)
        writer.r()
    }

    /**
     * 53 = 21 + 31 ("SfsCreateTaskServiceRequiresDto") + 1.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskServiceRequiresDto").append(')')
    }

}
