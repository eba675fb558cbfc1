/*
 * Reads and writes SfsCreateTaskArrivalDto as a JSON object with one optional "location" key. The
 * location value goes to the adapter Moshi supplies for SfsCreateTaskGeometryDto. A location that
 * is present must therefore meet that type's own rules, while a null or absent one leaves location
 * null.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskGeometryDto

import java.io.IOException

class SfsCreateTaskArrivalDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskArrivalDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("location")

    private val nullableSfsCreateTaskGeometryDtoAdapter: JsonAdapter<SfsCreateTaskGeometryDto?> =
        moshi.adapter(SfsCreateTaskGeometryDto::class.java, emptySet(), "location")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsCreateTaskArrivalDto)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsCreateTaskArrivalDto {
        reader.beginObject()

        var location: SfsCreateTaskGeometryDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors from the nested geometry adapter, such as a missing "geometry" array,
                // propagate out of this call.
                0 -> location = nullableSfsCreateTaskGeometryDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SfsCreateTaskArrivalDto(location = location)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskArrivalDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        // The name is always written. With a null location, the writer either emits a JSON null or
        // drops the pair, depending on its serializeNulls setting.
        nullableSfsCreateTaskGeometryDtoAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
