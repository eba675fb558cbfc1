/*
 * Reads and writes SfsCreateTaskExecutionContactlessDto as a JSON object with a single forced key,
 * passing the value to Moshi's boxed Boolean adapter.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskExecutionContactlessDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskExecutionContactlessDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("forced")

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive, so a JSON null can come
     * back as a null forced value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forced")

    override fun fromJson(reader: JsonReader): SfsCreateTaskExecutionContactlessDto {
        var forced: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If forced appears more than once, the last value read wins; if it is absent,
                // forced stays null.
                0 -> forced = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SfsCreateTaskExecutionContactlessDto(forced)
    }

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskExecutionContactlessDto?) {
        if (value == null) {
            // Only a non-null DTO can be written; a call site with a nullable value must wrap this
            // adapter with nullSafe() instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forced")
        nullableBooleanAdapter.toJson(writer, value.forced)
        writer.endObject()
    }

    override fun toString(): String =buildString(58) { append("GeneratedJsonAdapter(SfsCreateTaskExecutionContactlessDto)") }
}
