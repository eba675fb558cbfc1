/*
 * Converts CurrentCoordinatesDto to and from a JSON object, accepting the keys in any order and
 * writing them back in a fixed order. A single double adapter, taken from the Moshi instance at
 * construction, reads and writes all six values. The options table lets the reader match key names
 * by index.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentCoordinatesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentCoordinatesDto>() {
    /**
     * selectName returns a key's position in this list, so accuracy is 0 and speed is 5, and the
     * when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accuracy", "heading",
            "altitude", "latitude", "longitude", "speed")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "accuracy")

    /**
     * The capacity 43 equals the result's length: 21 characters for the prefix, 21 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CurrentCoordinatesDto").append(')')
        }

    override fun fromJson(reader: JsonReader): CurrentCoordinatesDto {
        // Each local stays null until its key is read, which lets the end of the method tell a
        // missing key from a present one; a repeated key overwrites the earlier value.
        var accuracy: Double? = null
        var heading: Double? = null
        var altitude: Double? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var speed: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a field throws here, while an absent key is
                    // reported only after the whole object has been read.
                    accuracy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy",
                            "accuracy", reader)
                }
                1 -> {
                    heading = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading", "heading",
                            reader)
                }
                2 -> {
                    altitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("altitude", "altitude",
                            reader)
                }
                3 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude",
                            reader)
                }
                4 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                            "longitude", reader)
                }
                5 -> {
                    speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                }
                else -> Unit // no-op
            }
        }
        reader.endObject()
        // Any field whose key never appeared throws a missing-property error, so all six keys must
        // be present in the input.
        return CurrentCoordinatesDto(
            accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
            altitude = altitude ?: throw Util.missingProperty("altitude", "altitude", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrentCoordinatesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accuracy")
        doubleAdapter.toJson(writer, value.accuracy)
        writer.name("heading")
        doubleAdapter.toJson(writer, value.heading)
        writer.name("altitude")
        doubleAdapter.toJson(writer, value.altitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("speed")
        doubleAdapter.toJson(writer, value.speed)
        writer.endObject()
    }
}
