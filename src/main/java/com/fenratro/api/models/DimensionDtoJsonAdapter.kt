/*
 * Reads and writes DimensionDto as a JSON object with four required string keys, mapping the JSON
 * key "_id" to the id property in both directions. fromJson collects values into nullable locals
 * and skips unrecognized keys. It builds the DTO only after the object closes. toJson emits _id,
 * name, description and unit in that order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DimensionDtoJsonAdapter (moshi: Moshi) : JsonAdapter<DimensionDto>() {
    /**
     * Positions here are the selectName results handled below, so "_id" is 0 and "unit" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "description", "unit")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DimensionDto {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The error helpers get both the property name and the JSON key, so a null "_id"
                // is reported against both id and _id.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> unit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unit", "unit", reader)
            }
        }
        reader.endObject()
        // An object that lacks "unit" but holds the other three keys still fails here, after the
        // whole object has been consumed.
        return DimensionDto(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DimensionDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    /**
     * The capacity of 34 matches the length of the returned label.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(DimensionDto)") }
}
