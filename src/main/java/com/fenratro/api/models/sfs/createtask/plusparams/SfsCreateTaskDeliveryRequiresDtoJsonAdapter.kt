/*
 * Converts SfsCreateTaskDeliveryRequiresDto to and from a JSON object with five optional sections,
 * each of them a nested object handled by a child adapter that Moshi supplies. Reading matches
 * each key to a section, hands the reader to that section's adapter, and builds the DTO after the
 * closing brace. Writing emits the five sections in table order through the same child adapters.
 * The child adapters are looked up once, when this adapter is constructed, and reused on every
 * call.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskDeliveryRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskDeliveryRequiresDto>() {
    /**
     * The position of each name here is the index that the when branches in fromJson match on.
     * Keep the two in step when adding or reordering sections.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dispatcher",
        "driver",
        "stop",
        "failure",
        "dropOff")

    private val nullableSfsCreateTaskDispatcherRequiresDtoAdapter: JsonAdapter<SfsCreateTaskDispatcherRequiresDto?> =
        moshi.adapter(SfsCreateTaskDispatcherRequiresDto::class.java, emptySet(),
            "dispatcher")

    private val nullableSfsCreateTaskDeliveryDriverRequiresDtoAdapter: JsonAdapter<SfsCreateTaskDeliveryDriverRequiresDto?> =
        moshi.adapter(SfsCreateTaskDeliveryDriverRequiresDto::class.java, emptySet(),
            "driver")

    private val nullableSfsCreateTaskStopRequiresDtoAdapter: JsonAdapter<SfsCreateTaskStopRequiresDto?> =
        moshi.adapter(SfsCreateTaskStopRequiresDto::class.java, emptySet(), "stop")

    private val nullableSfsCreateTaskFailureRequiresDtoAdapter: JsonAdapter<SfsCreateTaskFailureRequiresDto?> =
        moshi.adapter(SfsCreateTaskFailureRequiresDto::class.java, emptySet(), "failure")

    private val nullableSfsCreateTaskDropOffRequiresDtoAdapter: JsonAdapter<SfsCreateTaskDropOffRequiresDto?> =
        moshi.adapter(SfsCreateTaskDropOffRequiresDto::class.java, emptySet(), "dropOff")

    /**
     * Each section's adapter consumes its whole nested object, so the loop resumes at the next
     * top-level key. Absent sections stay null, and a repeated section keeps its last value. For
     * example, {"dispatcher":{"scan":true}} gives a dispatcher with scan = true and leaves the
     * other four sections null.
     */
    override fun fromJson(reader: JsonReader): SfsCreateTaskDeliveryRequiresDto {
        var dispatcher: SfsCreateTaskDispatcherRequiresDto? = null
        var driver: SfsCreateTaskDeliveryDriverRequiresDto? = null
        var stop: SfsCreateTaskStopRequiresDto? = null
        var failure: SfsCreateTaskFailureRequiresDto? = null
        var dropOff: SfsCreateTaskDropOffRequiresDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dispatcher = nullableSfsCreateTaskDispatcherRequiresDtoAdapter.fromJson(reader)
                1 -> driver = nullableSfsCreateTaskDeliveryDriverRequiresDtoAdapter.fromJson(reader)
                2 -> stop = nullableSfsCreateTaskStopRequiresDtoAdapter.fromJson(reader)
                3 -> failure = nullableSfsCreateTaskFailureRequiresDtoAdapter.fromJson(reader)
                4 -> dropOff = nullableSfsCreateTaskDropOffRequiresDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned when an
                    // unknown key carries a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskDeliveryRequiresDto(
            dispatcher = dispatcher,
            driver = driver,
            stop = stop,
            failure = failure,
            dropOff = dropOff
        )
    }

    /**
     * The child adapters that read each section also write it, so both directions share one layout
     * of keys. A null DTO throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SfsCreateTaskDeliveryRequiresDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dispatcher")
        nullableSfsCreateTaskDispatcherRequiresDtoAdapter.toJson(writer, value.dispatcher)
        writer.name("driver")
        nullableSfsCreateTaskDeliveryDriverRequiresDtoAdapter.toJson(writer, value.driver)
        writer.name("stop")
        nullableSfsCreateTaskStopRequiresDtoAdapter.toJson(writer, value.stop)
        writer.name("failure")
        nullableSfsCreateTaskFailureRequiresDtoAdapter.toJson(writer, value.failure)
        writer.name("dropOff")
        nullableSfsCreateTaskDropOffRequiresDtoAdapter.toJson(writer, value.dropOff)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCreateTaskDeliveryRequiresDto)"
}
