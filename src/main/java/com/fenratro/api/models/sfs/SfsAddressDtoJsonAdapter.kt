/*
 * Converts SfsAddressDto to and from a JSON object with the keys street, country and coordinates.
 * Reading puts each key into its own nullable local, in whatever order the keys arrive. The DTO is
 * built only after the object closes, so every key must have appeared by then. Writing emits the
 * three keys in a fixed order and hands the nested object to the coordinates adapter.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsAddressDto>() {
    /**
     * The key order sets the indexes that fromJson matches: 0 is street, 1 is country and 2 is
     * coordinates. Reordering these keys means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "country", "coordinates")
    /**
     * This one adapter is shared by both street and country.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "street")
    private val sfsCoordinatesDtoAdapter: JsonAdapter<SfsCoordinatesDto> = moshi.adapter(SfsCoordinatesDto::class.java, emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): SfsAddressDto {
        reader.beginObject()
        var street: String? = null
        var country: String? = null
        var coordinates: SfsCoordinatesDto? = null
        while (reader.hasNext()) {
            // Returns the index of the matching option, or -1 for a key that is not in options.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    street = stringAdapter.fromJson(reader)
                    // This rejects an explicit JSON null, which is a different case from a missing
                    // key; a missing key is caught after the loop.
                    if (street == null) {
                        throw Util.unexpectedNull("street", "street", reader)
                    }
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                }
                2 -> {
                    coordinates = sfsCoordinatesDtoAdapter.fromJson(reader)
                    if (coordinates == null) {
                        throw Util.unexpectedNull("coordinates", "coordinates", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. A key never seen throws missingProperty, which
        // names that key.
        return SfsAddressDto(
            street = street ?: throw Util.missingProperty("street", "street", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsAddressDto?) {
        // This adapter does not accept null itself, so callers that need null must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("coordinates")
        sfsCoordinatesDtoAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsAddressDto)"
}
