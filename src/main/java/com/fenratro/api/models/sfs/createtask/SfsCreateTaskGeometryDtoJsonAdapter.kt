/*
 * Reads and writes SfsCreateTaskGeometryDto as a JSON object with a required "geometry" number
 * array and an optional "type" string. fromJson reads each key once into local variables through
 * two delegate adapters taken from Moshi at construction, and skips any other key. It builds the
 * DTO only after the object is closed, so a missing or null geometry throws instead of producing a
 * partly filled object. toJson writes both keys in a fixed order.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class SfsCreateTaskGeometryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskGeometryDto>() {

    /**
     * The order here sets the indices: selectName returns 0 for "geometry" and 1 for "type",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("geometry", "type")

    private val arrayOfDoubleAdapter: JsonAdapter<Array<Double>> =
        moshi.adapter(
            Util.GenericArrayTypeImpl(Double::class.javaObjectType),
            emptySet(),
            "geometry"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsCreateTaskGeometryDto)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsCreateTaskGeometryDto {
        reader.beginObject()

        var geometry: Array<Double>? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so
                // {"geometry":[1.0],"geometry":[2.0,3.0]} ends up holding [2.0, 3.0].
                0 -> geometry =
                    arrayOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geometry", "geometry", reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and then its value
                    // must both be skipped before hasNext runs again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SfsCreateTaskGeometryDto(
            geometry = geometry ?: throw Util.missingProperty("geometry", "geometry", reader),
            type = type
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskGeometryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geometry")
        arrayOfDoubleAdapter.toJson(writer, value_.geometry)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
