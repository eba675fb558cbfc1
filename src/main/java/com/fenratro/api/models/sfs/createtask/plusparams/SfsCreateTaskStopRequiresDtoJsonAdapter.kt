/*
 * Reads and writes SfsCreateTaskStopRequiresDto as a JSON object with one key. fromJson keeps only
 * onSite and skips every other key. toJson writes onSite on each call.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class SfsCreateTaskStopRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskStopRequiresDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("onSite")
    /**
     * The boxed Boolean type lets this adapter match the nullable onSite.
     */
    private val onSiteAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "onSite"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsCreateTaskStopRequiresDto {
        reader.beginObject()
        var onSite: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated onSite key overwrites the earlier value, and a missing one leaves
                // onSite null.
                0 -> onSite = onSiteAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SfsCreateTaskStopRequiresDto(
            onSite,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskStopRequiresDto?) {
        // A null DTO is refused here rather than written as JSON null, so a caller that may pass
        // null needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onSite")
        onSiteAdapter.toJson(writer, value_.onSite)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SfsCreateTaskStopRequiresDto" + ")"
    }
}
