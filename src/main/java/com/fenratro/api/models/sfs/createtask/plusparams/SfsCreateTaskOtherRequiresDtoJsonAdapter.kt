/*
 * Converts between SfsCreateTaskOtherRequiresDto and a JSON object with an optional nested
 * "driver" object. Both fromJson and toJson pass the "driver" value to the adapter that moshi
 * supplies for SfsCreateTaskOtherDriverRequiresDto. As a result, the nested timer flag is read and
 * written by that adapter, not here.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskOtherRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskOtherRequiresDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("driver")

    /**
     * Fetched once from moshi at construction and reused for every read and write of the nested
     * object.
     */
    private val nullableSfsCreateTaskOtherDriverRequiresDtoAdapter:
            JsonAdapter<SfsCreateTaskOtherDriverRequiresDto?> = moshi.adapter(
        SfsCreateTaskOtherDriverRequiresDto::class.java, emptySet(),
        "driver"
    )

    override fun fromJson(reader: JsonReader): SfsCreateTaskOtherRequiresDto {
        // Stays null if "driver" is absent, so {} yields driver = null.
        var driver: SfsCreateTaskOtherDriverRequiresDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> driver = nullableSfsCreateTaskOtherDriverRequiresDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys beside "driver" are dropped here and never reach the nested
                    // adapter.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskOtherRequiresDto(
            driver = driver
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskOtherRequiresDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driver")
        nullableSfsCreateTaskOtherDriverRequiresDtoAdapter.toJson(writer, value_.driver)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCreateTaskOtherRequiresDto)"
}
