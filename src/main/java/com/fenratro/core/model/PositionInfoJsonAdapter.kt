/*
 * Converts PositionInfo to and from a JSON object through Moshi, using one shared double adapter
 * for every number. Reading walks the object's names once and keeps each known field in a nullable
 * local. It skips names it does not know and builds the PositionInfo only after the object closes,
 * so all six fields must be present and non-null. Writing emits the six fields in a fixed order
 * and rejects a null value.
 */
package com.fenratro.core.model

import com.google.gson.internal.ThrowHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PositionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PositionInfo>() {

    /**
     * selectName returns indexes 0 to 5 in this order, and the branches in fromJson rely on it.
     * Reordering these names without reordering those branches would store values in the wrong
     * fields.
     */
    private val options = JsonReader.Options.of("latitude", "longitude", "altitude", "heading", "accuracy", "speed")
    /**
     * Created once at construction and reused for all six fields, in both reading and writing.
     */
    private val doubleAdapter = moshi.adapter<Double>(java.lang.Double.TYPE, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): PositionInfo? {
        reader.beginObject()
        // Locals start as null so that a field never seen can be told apart from one that was
        // read; absent fields are caught after the loop.
        var latitude: Double? = null
        var longitude: Double? = null
        var altitude: Double? = null
        var heading: Double? = null
        var accuracy: Double? = null
        var speed: Double? = null
        // If a name appears twice in the object, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // Yields the matching name's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both consumed, so extra JSON fields are ignored
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a known field throws at once, naming the field and the reader's
                // path; this is a different error from the missing-field check at the end.
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latitude",
                    "latitude",
                    reader
                )

                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longitude",
                    "longitude",
                    reader
                )

                2 -> altitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "altitude",
                    "altitude",
                    reader
                )

                3 -> heading = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "heading",
                    "heading",
                    reader
                )

                4 -> accuracy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accuracy",
                    "accuracy",
                    reader
                )

                5 -> speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
            }
        }
        // Closing the object before construction leaves the reader positioned after it, even when
        // a missing-field error follows.
        reader.endObject()
        // Missing fields are checked in declaration order, so if both latitude and speed are
        // absent the error names latitude.
        return PositionInfo(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            altitude = altitude ?: throw Util.missingProperty("altitude", "altitude", reader),
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
            accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PositionInfo?) {
        // A null value is rejected by throwing. Callers that need to write null must wrap this
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            ThrowHelpers.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Writes the fields in the same order as options on every call, whatever their values.
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("altitude")
        doubleAdapter.toJson(writer, value_.altitude)
        writer.name("heading")
        doubleAdapter.toJson(writer, value_.heading)
        writer.name("accuracy")
        doubleAdapter.toJson(writer, value_.accuracy)
        writer.name("speed")
        doubleAdapter.toJson(writer, value_.speed)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is exactly the length of the fixed text appended.
        return buildString(34) { append("GeneratedJsonAdapter(PositionInfo)") }
    }


}
