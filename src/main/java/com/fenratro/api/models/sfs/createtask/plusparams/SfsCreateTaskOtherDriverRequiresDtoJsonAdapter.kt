/*
 * Converts between SfsCreateTaskOtherDriverRequiresDto and a JSON object with an optional "timer"
 * boolean. It ignores any other key on read and writes "timer" back on write.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskOtherDriverRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskOtherDriverRequiresDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("timer")

    /**
     * The boxed Boolean type lets a JSON null become a null timer rather than an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "timer")

    override fun fromJson(reader: JsonReader): SfsCreateTaskOtherDriverRequiresDto {
        // Null unless a "timer" key is read; with duplicates the last one wins, e.g.
        // {"timer":true,"timer":false} gives false.
        var timer: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timer = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value of an unrecognized key, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskOtherDriverRequiresDto(
            timer = timer
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskOtherDriverRequiresDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timer")
        nullableBooleanAdapter.toJson(writer, value_.timer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCreateTaskOtherDriverRequiresDto)"
}
