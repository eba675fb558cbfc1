/*
 * Converts SfsCreateTaskExecutionTimerDto to and from a JSON object holding a timestamps array,
 * which Moshi's collection adapter turns into a list of strings.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SfsCreateTaskExecutionTimerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskExecutionTimerDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("timestamps")

    /**
     * Types.newParameterizedType builds the generic type List<String> at runtime, because a class
     * literal alone loses the String element type; MutableList::class.java maps to java.util.List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "timestamps"
        )

    override fun fromJson(reader: JsonReader): SfsCreateTaskExecutionTimerDto {
        var timestamps: List<String>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing timestamps key leaves the list null, which is distinct from an empty
                // JSON array, which gives an empty list.
                0 -> timestamps = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SfsCreateTaskExecutionTimerDto(timestamps)
    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskExecutionTimerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamps")
        // The list is written as a JSON array in the list's own order.
        nullableListOfStringAdapter.toJson(writer, value.timestamps)
        writer.endObject()
    }

    override fun toString(): String =buildString(52) { append("GeneratedJsonAdapter(SfsCreateTaskExecutionTimerDto)") }
}
