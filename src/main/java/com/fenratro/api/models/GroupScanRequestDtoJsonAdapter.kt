/*
 * Reads and writes GroupScanRequestDto as a JSON object holding one itemIds array. fromJson skips
 * unknown keys and decodes the array through a List<String> adapter. It requires the key to be
 * present before constructing the object. toJson writes the list back under the same key.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupScanRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GroupScanRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemIds")

    /**
     * Built from the parameterized List<String> type, so Moshi resolves a list adapter with String
     * elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "itemIds")

    override fun fromJson(reader: JsonReader): GroupScanRequestDto {
        reader.beginObject()

        var itemIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for itemIds throws, while an empty array [] is accepted and
                    // gives an empty list.
                    itemIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemIds", "itemIds", reader)
                }
            }
        }
        reader.endObject()
        // For example, {"foo":[]} leaves itemIds null and fails here as a missing property.
        if (itemIds == null) {
            throw Util.missingProperty("itemIds", "itemIds", reader)
        }
        return GroupScanRequestDto(
            itemIds = itemIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupScanRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemIds")
        listOfStringAdapter.toJson(writer, value_.itemIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupScanRequestDto)"
}
