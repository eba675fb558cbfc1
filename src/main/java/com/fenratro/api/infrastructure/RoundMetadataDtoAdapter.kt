package com.fenratro.api.infrastructure

import com.fenratro.api.models.RoundMetadataDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads a round metadata entry whose value the server may send as a string, a number or a
 * boolean; the value is kept as its text. An absent description becomes an empty map.
 */
class RoundMetadataDtoAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): RoundMetadataDto {
        val description = mutableMapOf<String, String>()
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "description" -> {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val key = reader.nextName()
                        readScalarAsText(reader)?.let { description[key] = it }
                    }
                    reader.endObject()
                }
                "value" -> value = readScalarAsText(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return RoundMetadataDto(
            description = description,
            value = value ?: throw JsonDataException("Required value 'value' missing at ${reader.path}"),
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: RoundMetadataDto) {
        writer.beginObject()
        writer.name("description").beginObject()
        value.description.forEach { (key, text) -> writer.name(key).value(text) }
        writer.endObject()
        writer.name("value").value(value.value)
        writer.endObject()
    }
}
