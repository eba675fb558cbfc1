/*
 * Converts SfsCoordinatesDto to and from a JSON object with numeric latitude and longitude.
 * fromJson reads the keys in any order into nullable Double locals, so it can tell when a key is
 * absent. It builds the DTO only after endObject. toJson writes latitude and then longitude.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsCoordinatesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCoordinatesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    /**
     * One adapter for the primitive double type serves both fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): SfsCoordinatesDto {
        reader.beginObject()
        // Boxed Double? locals let null mean "not yet seen", which a plain double cannot express.
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    // Skips the unknown name and its whole value, including any nested objects or
                    // arrays.
                    reader.skipValue()
                }
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For input {"latitude": 1.5}, the loop ends with longitude still null, so missingProperty
        // is thrown for longitude.
        return SfsCoordinatesDto(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCoordinatesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCoordinatesDto)"
}
