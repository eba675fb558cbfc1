/*
 * Converts ControlParameterReadingsPayload to and from a JSON object whose only field is the
 * readings array. The list adapter is built once, at construction, from a parameterized List type,
 * so each element is converted by whatever adapter Moshi supplies for
 * ControlParameterReadingRequest.
 */
package com.fenratro.core.api.model

import com.google.gson.internal.ThrowHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ControlParameterReadingsPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ControlParameterReadingsPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("readings")

    /**
     * Asking for List<ControlParameterReadingRequest> rather than a raw List makes Moshi return an
     * adapter that converts each element as a reading request.
     */
    private val listOfControlParameterReadingRequestAdapter: JsonAdapter<List<ControlParameterReadingRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ControlParameterReadingRequest::class.java,
            ),
            emptySet(),
            "readings",
        )

    override fun fromJson(reader: JsonReader): ControlParameterReadingsPayload {
        reader.beginObject()

        var readings: List<ControlParameterReadingRequest>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array gives an empty list and is accepted; only an explicit null or a
                // missing key is rejected.
                0 -> readings = listOfControlParameterReadingRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readings", "readings", reader)
            }
        }

        reader.endObject()

        // A missing readings key is reported here, after the whole object has been read.
        return ControlParameterReadingsPayload(
            readings = readings ?: throw Util.missingProperty("readings", "readings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ControlParameterReadingsPayload?) {
        if (value_ == null) {
            ThrowHelpers.throwNullPointer(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
            return
        }

        writer.beginObject()
        writer.name("readings")
        listOfControlParameterReadingRequestAdapter.toJson(writer, value_.readings)
        writer.endObject()
    }

    /**
     * Capacity 53: 20 for GeneratedJsonAdapter, 31 for ControlParameterReadingsPayload and two
     * parentheses.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ControlParameterReadingsPayload")
        append(')')
    }
}
