/*
 * Reads and writes SfsGenericItemDto as a JSON object with the string fields "id" and "name", and
 * both are required. fromJson walks the object's names and matches each against the options table
 * by index. It skips unknown names together with their values, and if a name repeats, the last
 * value wins. A JSON null for either field throws as soon as it is read, while a field still unset
 * when the object closes throws after endObject. toJson always writes both names in the same order
 * and rejects a null DTO.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//@JsonClass annotation. moshi will automatically use the generated adapter
class SfsGenericItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsGenericItemDto>() {

    // The options argument references each constructor parameter name.
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SfsGenericItemDto {
        // A null local means the field has not been seen yet.
        var id: String? = null
        var name: String? = null

        reader.beginObject()

        //loop rationale: step through each JSONObject token
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is "id", 1 is "name", and -1 is any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // Known name, parse into the corresponding instance variable
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }
            }
        }

        reader.endObject()

        // Example: {"id":"7","extra":1} skips "extra" and leaves name null, so missingProperty is
        // thrown for "name".
        return SfsGenericItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsGenericItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SfsGenericItemDto)"
}
