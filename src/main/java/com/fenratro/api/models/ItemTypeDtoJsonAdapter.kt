/*
 * Converts ItemTypeDto to and from a JSON object with the keys _id, name and description, all read
 * and written through one shared String adapter. fromJson accepts the keys in any order and skips
 * unknown ones. It then requires all three before calling the constructor, and toJson writes them
 * back in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemTypeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ItemTypeDto>() {
    /**
     * selectName returns 0, 1 and 2 for these keys, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): ItemTypeDto {
        var localID: String? = null
        var name: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // A null description is rejected at once rather than stored.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value in its local, so the last occurrence wins.
        return ItemTypeDto(
                id = localID ?: throw Util.missingProperty("id", "_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description",
                    "description", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ItemTypeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * 33 matches the length of the text built below: 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ItemTypeDto").append(')')
    }
}
