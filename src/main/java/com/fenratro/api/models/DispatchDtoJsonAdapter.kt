/*
 * Maps DispatchDto to and from a JSON object whose single required key, "tasks", holds an array of
 * parcels. Converting each element is left to whatever adapter Moshi resolves for ParcelDto.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DispatchDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DispatchDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tasks")
    /**
     * The parameterized MutableList<ParcelDto> type makes Moshi return a list adapter that reads a
     * JSON array element by element.
     */
    private val listOfParcelDtoAdapter: JsonAdapter<List<ParcelDto>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, ParcelDto::class.java),
            emptySet(),
            "tasks"
        )

    override fun fromJson(reader: JsonReader): DispatchDto {
        reader.beginObject()
        var tasks: List<ParcelDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array yields an empty list and is accepted. A JSON null here, or an
                // absent key, throws instead.
                0 -> tasks = listOfParcelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tasks",
                    "tasks",
                    reader
                )
            }
        }
        reader.endObject()
        return DispatchDto(
            tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DispatchDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tasks")
        listOfParcelDtoAdapter.toJson(writer, value.tasks)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the label's exact length.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(DispatchDto)") }
}
