package com.fenratro.core.api.model

import com.google.gson.internal.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Wraps the list of readings in a single object under the one key "readings".
 */
class ControlParameterReadingsPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ControlParameterReadingsPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.a("readings")

    private val listOfControlParameterReadingRequestAdapter: JsonAdapter<List<ControlParameterReadingRequest>> =
        moshi.c(
            Types.d(
                List::class.java,
                ControlParameterReadingRequest::class.java,
            ),
            emptySet(),
            "readings",
        )

    override fun fromJson(reader: JsonReader): ControlParameterReadingsPayload {
        reader.o1()

        var readings: List<ControlParameterReadingRequest>? = null

        while (reader.hasNext()) {
            // Index 0 is the only match; every other key takes the skip branch.
            when (reader.F(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.K()
                    reader.R()
                }

                // A null list throws here and a missing key throws after the loop, so an absent
                // list never turns into an empty one.
                0 -> readings = listOfControlParameterReadingRequestAdapter.fromJson(reader)
                    ?: throw Util.l("readings", "readings", reader)
            }
        }

        reader.J0()

        return ControlParameterReadingsPayload(
            readings = readings ?: throw Util.f("readings", "readings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ControlParameterReadingsPayload?) {
        if (value_ == null) {
            // Nothing is written for a null payload; wrap with nullSafe() where nulls must be
            // written.
            c.n(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
            return
        }

        writer.n()
        writer.C("readings")
        listOfControlParameterReadingRequestAdapter.toJson(writer, value_.readings)
        writer.r()
    }

    /**
     * 53 = 21 for "GeneratedJsonAdapter(" + 31 for the class name + 1 for ')'.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ControlParameterReadingsPayload")
        append(')')
    }
}
