/*
 * Maps SfsCreateTaskExecutionDto to a JSON object whose contactless and timer values are each
 * handled by the nested adapter for that type. Both nested adapters are fetched from Moshi once,
 * when this adapter is built. Parsing walks the keys, skips unknown ones and builds the DTO after
 * endObject. Writing emits contactless, then timer.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskExecutionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskExecutionDto>() {

    /**
     * The index of each name in this table is the branch number used in fromJson: contactless is 0
     * and timer is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contactless", "timer")

    private val nullableSfsCreateTaskExecutionContactlessDtoAdapter: JsonAdapter<SfsCreateTaskExecutionContactlessDto?> =
        moshi.adapter(
            SfsCreateTaskExecutionContactlessDto::class.java,
            emptySet(),
            "contactless"
        )

    private val nullableSfsCreateTaskExecutionTimerDtoAdapter: JsonAdapter<SfsCreateTaskExecutionTimerDto?> =
        moshi.adapter(
            SfsCreateTaskExecutionTimerDto::class.java,
            emptySet(),
            "timer"
        )

    override fun fromJson(reader: JsonReader): SfsCreateTaskExecutionDto {
        var contactless: SfsCreateTaskExecutionContactlessDto? = null
        var timer: SfsCreateTaskExecutionTimerDto? = null
        reader.beginObject()

        // Example: for an object with keys timer and x, selectName gives 1 and then -1, so timer
        // is parsed, x is skipped together with its value, and contactless stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> contactless = nullableSfsCreateTaskExecutionContactlessDtoAdapter.fromJson(reader)
                1 -> timer = nullableSfsCreateTaskExecutionTimerDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SfsCreateTaskExecutionDto(contactless, timer)
    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskExecutionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contactless")
        nullableSfsCreateTaskExecutionContactlessDtoAdapter.toJson(writer, value.contactless)
        writer.name("timer")
        nullableSfsCreateTaskExecutionTimerDtoAdapter.toJson(writer, value.timer)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length of the appended text: 21 characters of prefix, 25 of type
     * name and the closing parenthesis.
     */
    override fun toString(): String =buildString(47) { append("GeneratedJsonAdapter(SfsCreateTaskExecutionDto)") }
}
