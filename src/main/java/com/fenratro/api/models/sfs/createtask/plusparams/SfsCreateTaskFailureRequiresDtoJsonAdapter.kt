/*
 * Converts between SfsCreateTaskFailureRequiresDto and a JSON object with one optional "photo"
 * boolean. fromJson walks the object's names, keeps the photo value and skips any other key.
 * toJson writes that single key back.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskFailureRequiresDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskFailureRequiresDto>() {

    /**
     * selectName returns index 0 for "photo" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photo")

    /**
     * Uses the boxed Boolean class so that a JSON null decodes to a null photo instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "photo")

    override fun fromJson(reader: JsonReader): SfsCreateTaskFailureRequiresDto {
        // Stays null when the key is absent, so {} decodes to photo = null; if the key repeats,
        // the last value read wins.
        var photo: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> photo = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value can be.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskFailureRequiresDto(
            photo = photo
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskFailureRequiresDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        // A null photo is passed on as null; whether the key then appears depends on the writer's
        // serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCreateTaskFailureRequiresDto)"
}
