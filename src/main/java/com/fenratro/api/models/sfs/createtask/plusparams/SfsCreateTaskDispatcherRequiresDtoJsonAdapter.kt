/*
 * Reads and writes SfsCreateTaskDispatcherRequiresDto as a JSON object with one optional boolean
 * key, scan. Other keys are skipped on input, and scan is the only key emitted on output.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskDispatcherRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskDispatcherRequiresDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scan")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "scan")

    /**
     * A missing scan key leaves the flag null, and a repeated one keeps its last value. For
     * example, {"scan":false,"other":[1,2]} gives scan = false after the array is skipped whole.
     */
    override fun fromJson(reader: JsonReader): SfsCreateTaskDispatcherRequiresDto {
        var scan: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> scan = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskDispatcherRequiresDto(
            scan = scan
        )
    }

    /**
     * Refuses a null DTO with a NullPointerException, so callers that write nullable values must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SfsCreateTaskDispatcherRequiresDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scan")
        nullableBooleanAdapter.toJson(writer, value.scan)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCreateTaskDispatcherRequiresDto)"
}
