/*
 * Reads and writes the JSON object with keys "type" and "geometry" as SfsLocationGeometry, where
 * geometry is an array of boxed doubles. fromJson gathers each known key into a nullable local and
 * skips unknown keys. The object is built only after the closing brace, so key order in the JSON
 * does not matter.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsLocationGeometryJsonAdapter(moshi: Moshi) : JsonAdapter<SfsLocationGeometry>() {
    /**
     * The position of each name sets what selectName returns: 0 for "type", 1 for "geometry" and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "geometry")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val arrayOfDoubleAdapter: JsonAdapter<Array<Double>> = moshi.adapter(Util.GenericArrayTypeImpl(Double::class.javaObjectType), emptySet(), "geometry")

    override fun fromJson(reader: JsonReader): SfsLocationGeometry {
        reader.beginObject()
        var type: String? = null
        var geometry: Array<Double>? = null
        while(reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> geometry = arrayOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geometry", "geometry", reader)
            }
        }
        reader.endObject()
        // type is checked before geometry, so if both keys are absent the error names "type".
        val o: SfsLocationGeometry = if (type != null) {
            if (geometry != null) {
                SfsLocationGeometry(type, geometry)
            } else {
                throw Util.missingProperty("geometry", "geometry", reader)
            }
        } else {
            throw Util.missingProperty("type", "type", reader)
        }
        return o
    }

    override fun toJson(writer: JsonWriter, value_: SfsLocationGeometry?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() lets it write JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("geometry")
        arrayOfDoubleAdapter.toJson(writer, value_.geometry)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of the appended text.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SfsLocationGeometry)") }
}
