/*
 * Reads and writes LocationCoordinatesDto as a JSON object with a single geometry key, which holds
 * a nullable list of boxed Doubles. fromJson records in mask0 whether geometry was present. If it
 * was, the constructor is called directly. If not, the default-argument constructor is found,
 * cached in constructorRef and called, so the class's null default applies. toJson always writes
 * the geometry key.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationCoordinatesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationCoordinatesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("geometry")

    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
            moshi.adapter<List<Double>?>(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
                    emptySet(), "geometry")

    @Volatile
    private var constructorRef: Constructor<LocationCoordinatesDto>? = null

    override fun fromJson(reader: JsonReader): LocationCoordinatesDto {
        var geometry: List<Double>? = null
        // With all bits set, every defaultable parameter still takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geometry = nullableListOfDoubleAdapter.fromJson(reader)
                    // -1 and -2 gives -2. Bit 0, which stands for geometry, is cleared even when
                    // the JSON value is null.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A geometry key that is present, even with a null value, goes straight to the
        // constructor. An absent key takes the reflective branch, and both paths end with a null
        // geometry.
        if (mask0 == -2) {
            return LocationCoordinatesDto(
                    geometry = geometry)
        } else {
            val localConstructor: Constructor<LocationCoordinatesDto> =
                    constructorRef ?: LocationCoordinatesDto::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter, after mask0 tells the constructor
            // which defaults to apply.
            return localConstructor.newInstance(
                    geometry,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocationCoordinatesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geometry")
        nullableListOfDoubleAdapter.toJson(writer, value_.geometry)
        writer.endObject()
    }

    /**
     * 44 is the length of the text built below: 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LocationCoordinatesDto").append(')')
    }
}
