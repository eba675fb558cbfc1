/*
 * Converts SfsCustomerLocationDto to and from JSON with Moshi, reading and writing one geometry
 * key through an array-of-Double adapter built once from the supplied Moshi instance. Unknown keys
 * are skipped while reading, and geometry must be present and non-null.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SfsCustomerLocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCustomerLocationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("geometry")

    /**
     * Types.arrayOf over the boxed Double class gives a Double[] adapter, which matches the
     * model's Array<Double>.
     */
    private val arrayOfDoubleAdapter: JsonAdapter<Array<Double>> =
        moshi.adapter(Types.arrayOf(Double::class.javaObjectType), emptySet(), "geometry")

    override fun toString(): String = "GeneratedJsonAdapter(SfsCustomerLocationDto)"

    override fun fromJson(reader: JsonReader): SfsCustomerLocationDto {
        reader.beginObject()
        var geometry: Array<Double>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated geometry key replaces the earlier array; a JSON null here is an
                    // error, not an empty array.
                    geometry = arrayOfDoubleAdapter.fromJson(reader) ?: throw unexpectedNull("geometry",
                            "geometry", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array such as [] passes, since only absence is checked.
        return SfsCustomerLocationDto(
            geometry = geometry ?: throw missingProperty("geometry", "geometry", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCustomerLocationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geometry")
        arrayOfDoubleAdapter.toJson(writer, value_.geometry)
        writer.endObject()
    }
}
