/*
 * Converts RejectedReasonDto to and from a JSON object with the keys "_id", "description" and
 * "name", and maps "_id" onto the id property. fromJson reads the object once and sends each known
 * key through a Moshi adapter built in the constructor. It builds the DTO only after the closing
 * brace, once all three values are present. toJson writes the same three keys in a fixed order,
 * and every field is required in both directions.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RejectedReasonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RejectedReasonDto>() {
    /**
     * The key order here sets the indexes that selectName returns: 0 for "_id", 1 for
     * "description" and 2 for "name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "description", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfRejectedReasonDescriptionDtoAdapter: JsonAdapter<List<RejectedReasonDescriptionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, RejectedReasonDescriptionDto::class.java), emptySet(), "description")

    override fun fromJson(reader: JsonReader): RejectedReasonDto {
        reader.beginObject()
        var id: String? = null
        var description: List<RejectedReasonDescriptionDto>? = null
        var name: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value, and a repeated key
            // overwrites the earlier value. An explicit JSON null throws at once, but an absent
            // key is caught only after the loop.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> description = listOfRejectedReasonDescriptionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return RejectedReasonDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RejectedReasonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("description")
        listOfRejectedReasonDescriptionDtoAdapter.toJson(writer, value.description)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(RejectedReasonDto)")
    }
}
