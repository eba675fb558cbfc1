/*
 * Converts CurrentCoordinates to and from a JSON object with six numeric keys, using one Moshi
 * Double adapter for every field. Reading collects each value into a nullable local and skips
 * unknown keys. The model is built only after the object closes, so keys may come in any order. An
 * explicit null fails at its key, while an absent key fails once the whole object is read. Writing
 * emits all six keys in a fixed order and rejects a null value.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [CurrentCoordinates] with Moshi.
 */
@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport",
)
class CurrentCoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentCoordinates>() {
    /**
     * The selection options used to read the original JSON object
     * @property options [Options]
     */
    private val options = JsonReader.Options.of(
        "latitude",
        "longitude",
        "altitude",
        "speed",
        "accuracy",
        "heading",
    )

    /**
     * One Double adapter with no qualifiers is shared by all six fields, so they all read and
     * write alike.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "latitude",
    )

    /**
     * Fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CurrentCoordinates)"
    }

    override fun fromJson(reader: JsonReader): CurrentCoordinates {
        reader.beginObject()
        // Each field starts as null so a key that never appeared can be told apart from one that
        // was read.
        var latitude: Double? = null
        var longitude: Double? = null
        var altitude: Double? = null
        var speed: Double? = null
        var accuracy: Double? = null
        var heading: Double? = null

        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, so 0 is latitude
            // through 5 is heading, and any other name gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once, naming the field and the reader's
                // current path.
                0 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "latitude",
                        "latitude",
                        reader,
                    )

                1 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "longitude",
                        "longitude",
                        reader,
                    )

                2 -> altitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "altitude",
                        "altitude",
                        reader,
                    )

                3 -> speed = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "speed",
                        "speed",
                        reader,
                    )

                4 -> accuracy = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "accuracy",
                        "accuracy",
                        reader,
                    )

                5 -> heading = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "heading",
                        "heading",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        // The loop stops at the closing brace, which must be consumed so the caller's reader ends
        // past this object.
        reader.endObject()
        // Any field still null was absent, so missingProperty throws; an object lacking heading
        // fails only after all other keys are read.
        return CurrentCoordinates(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty(
                "longitude",
                "longitude",
                reader,
            ),
            altitude = altitude ?: throw Util.missingProperty("altitude", "altitude", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
            accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentCoordinates?) {
        // Null is rejected; callers needing it must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in declaration order, each followed by its value through the shared
        // Double adapter.
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(
            writer,
            value_.latitude,
        )
        writer.name("longitude")
        doubleAdapter.toJson(
            writer,
            value_.longitude,
        )
        writer.name("altitude")
        doubleAdapter.toJson(
            writer,
            value_.altitude,
        )
        writer.name("speed")
        doubleAdapter.toJson(
            writer,
            value_.speed,
        )
        writer.name("accuracy")
        doubleAdapter.toJson(
            writer,
            value_.accuracy,
        )
        writer.name("heading")
        doubleAdapter.toJson(
            writer,
            value_.heading,
        )
        writer.endObject()
    }
}
