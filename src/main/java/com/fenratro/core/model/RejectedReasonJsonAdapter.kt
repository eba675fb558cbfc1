/*
 * Converts RejectedReason to and from a JSON object with the keys id, description and name. One
 * string adapter serves both id and name. A parameterized List adapter from Moshi handles
 * description and reads each element with the adapter Moshi resolves for
 * RejectedReasonDescription. Reading collects values in any order and requires all three keys with
 * non-null values. Writing emits the keys in declaration order.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RejectedReasonJsonAdapter(moshi: Moshi) : JsonAdapter<RejectedReason>() {

    /**
     * Indices 0, 1 and 2 map to id, description and name in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "description",
        "name"
    )

    /**
     * This adapter is shared by id and name, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Types.newParameterizedType lets Moshi resolve a List whose elements are
     * RejectedReasonDescription rather than a raw List.
     */
    private val listOfRejectedReasonDescriptionAdapter: JsonAdapter<List<RejectedReasonDescription>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RejectedReasonDescription::class.java
            ), emptySet(), "description"
        )

    override fun fromJson(reader: JsonReader): RejectedReason {
        var id: String? = null
        var description: List<RejectedReasonDescription>? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // A JSON null list throws, while an empty JSON array yields an empty list.
                    description = listOfRejectedReasonDescriptionAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()

        // Missing keys are reported in declaration order, so with every key absent the error names
        // id first.
        return RejectedReason(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RejectedReason?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        listOfRejectedReasonDescriptionAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of GeneratedJsonAdapter(RejectedReason).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RejectedReason").append(')')
    }
}
