/*
 * Maps SfsCreateTaskActualTimeDto to and from a JSON object with one optional key, "arrive". The
 * value of that key is handed to the adapter Moshi supplies for SfsCreateTaskArrivalDto. Reading
 * succeeds whether the key is missing, null or surrounded by unknown keys; in the first two cases
 * arrive stays null.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class SfsCreateTaskActualTimeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskActualTimeDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("arrive")

    /**
     * Looked up from Moshi once at construction, so every call reuses the same nested arrival
     * adapter.
     */
    private val nullableSfsCreateTaskArrivalDtoAdapter: JsonAdapter<SfsCreateTaskArrivalDto?> =
        moshi.adapter(SfsCreateTaskArrivalDto::class.java, emptySet(), "arrive")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsCreateTaskActualTimeDto)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsCreateTaskActualTimeDto {
        reader.beginObject()

        var arrive: SfsCreateTaskArrivalDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null and a missing key both leave arrive
                // null, unlike the required fields in the sibling adapters.
                0 -> arrive = nullableSfsCreateTaskArrivalDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SfsCreateTaskActualTimeDto(arrive = arrive)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskActualTimeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arrive")
        nullableSfsCreateTaskArrivalDtoAdapter.toJson(writer, value_.arrive)
        writer.endObject()
    }
}
