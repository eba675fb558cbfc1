/*
 * Converts between JSON objects and DispatcherDto, whose three string fields id, lastName and
 * firstName are all required. fromJson stores each field in a nullable local while looping over
 * the keys. It builds the DTO only after the object is closed and throws if any field was never
 * seen. One shared string adapter reads and writes all three values, and toJson emits them in the
 * fixed order id, lastName, firstName.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DispatcherDto].
 */
public class DispatcherDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DispatcherDto>() {
    /**
     * Key positions 0, 1 and 2 map to the branches of the when in fromJson, so the two must stay
     * in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lastName", "firstName")

    /**
     * A JSON null read through this adapter yields null, which fromJson turns into an
     * unexpectedNull error naming the field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DispatcherDto {
        var id: String? = null
        var lastName: String? = null
        var firstName: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName",
                        reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName",
                        reader)
            }
        }
        reader.endObject()
        // Runs after endObject, so a field missing from the object fails here; for example,
        // {"id":"a","lastName":"b"} gives missingProperty for firstName.
        return DispatcherDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DispatcherDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.endObject()
    }

    /**
     * 35 is 21 characters of prefix, plus 13 for DispatcherDto, plus 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("DispatcherDto").append(')') }
}
