/*
 * Reads and writes CreatedByDto. In JSON it is an object with a type string and a value that may
 * come as a plain string, as null, or as an object holding an id. fromJson walks the object by
 * hand, keeps the last type and value it saw, and builds a dto only when a type was found. toJson
 * always writes the flat form and takes the value from userId.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.fenratro.api.models.CreatedByDto

class CreatedByDtoAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): CreatedByDto? {
        // A JSON null must be consumed before returning, otherwise the reader stays on that token
        // and the caller's next read fails.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }

        var type: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "type" -> {
                    if (reader.peek() == JsonReader.Token.NULL) type = reader.nextNull()
                    else type = reader.nextString()
                }
                "value" -> {
                    when (reader.peek()) {
                        JsonReader.Token.STRING -> value = reader.nextString()
                        JsonReader.Token.NULL -> value = reader.nextNull()
                        // A nested value such as {"id": "u1", "name": "x"} yields "u1", while an
                        // object with no string id leaves value null.
                        JsonReader.Token.BEGIN_OBJECT -> {
                            reader.beginObject()
                            value = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "id" -> {
                                        if (reader.peek() == JsonReader.Token.STRING) {
                                            value = reader.nextString()
                                        } else reader.skipValue()
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                        }
                        else -> {
                            // Numbers, booleans and arrays are consumed and treated as if no value
                            // had been given.
                            reader.skipValue()
                            value = null
                        }
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // A missing or null type drops the whole dto and returns null, even when a value was read.
        return type?.let { CreatedByDto(it, value) }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: CreatedByDto?) {
        writer.apply {
            if (value == null) {
                nullValue()
                return@apply
            }

            beginObject()
            name("type").value(value.type)
            // The flat string form is always written, so a value that was read from a nested id
            // object is written back as a plain string.
            name("value").value(value.userId)
            endObject()
        }
    }
}
