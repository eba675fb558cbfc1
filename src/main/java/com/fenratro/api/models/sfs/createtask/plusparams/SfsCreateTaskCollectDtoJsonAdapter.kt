/*
 * Converts SfsCreateTaskCollectDto to and from a JSON object with the keys timeWindow and
 * activated. Reading walks the object once and hands each known key's value to a nullable delegate
 * adapter. It skips every other key and then builds the DTO, so a key absent from the input leaves
 * that property null. Writing emits both names in a fixed order and leaves null handling to the
 * delegates and the writer.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskTimeWindowDto

class SfsCreateTaskCollectDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskCollectDto>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is timeWindow and 1 is
     * activated.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("timeWindow", "activated")

    private val nullableSfsCreateTaskTimeWindowDtoAdapter:
            JsonAdapter<SfsCreateTaskTimeWindowDto?> =
        moshi.adapter(
            SfsCreateTaskTimeWindowDto::class.java, emptySet(),
            "timeWindow"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "activated"
        )

    override fun fromJson(reader: JsonReader): SfsCreateTaskCollectDto {
        var timeWindow: SfsCreateTaskTimeWindowDto? = null
        var activated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> timeWindow =
                    nullableSfsCreateTaskTimeWindowDtoAdapter.fromJson(reader)
                1 -> activated = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // -1 means a name that is not in options; skipping both the name and its value
                    // keeps the reader aligned on the next key, so unknown fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskCollectDto(
            timeWindow = timeWindow,
            activated = activated
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskCollectDto?) {
        // A null DTO is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeWindow")
        nullableSfsCreateTaskTimeWindowDtoAdapter.toJson(writer, value_.timeWindow)
        writer.name("activated")
        nullableBooleanAdapter.toJson(writer, value_.activated)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskCollectDto")
        append(')')
    }
}
