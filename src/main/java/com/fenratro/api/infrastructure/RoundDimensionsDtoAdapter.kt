package com.fenratro.api.infrastructure

import com.fenratro.api.models.RoundDimensionsDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads a round dimension whose value the server may send as a string, a number or a boolean; the
 * value is kept as its text. description and unit are required.
 */
class RoundDimensionsDtoAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): RoundDimensionsDto {
        var description: String? = null
        var unit: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "description" -> description = reader.nextString()
                "unit" -> unit = reader.nextString()
                "value" -> value = readScalarAsText(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return RoundDimensionsDto(
            description = description ?: throw JsonDataException("Required value 'description' missing at ${reader.path}"),
            unit = unit ?: throw JsonDataException("Required value 'unit' missing at ${reader.path}"),
            value = value,
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: RoundDimensionsDto) {
        writer.beginObject()
        writer.name("description").value(value.description)
        writer.name("unit").value(value.unit)
        writer.name("value").value(value.value)
        writer.endObject()
    }
}

/**
 * Returns the text of a string, number or boolean token, or null for a JSON null.
 */
internal fun readScalarAsText(reader: JsonReader): String? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull<String>()
    JsonReader.Token.BOOLEAN -> reader.nextBoolean().toString()
    else -> reader.nextString()
}
