/*
 * Converts SfsCustomerAddressDto to and from JSON with seven keys, read in any order. address and
 * location must be present and non-null. countryCode, street, city, addressLines and geocodeScore
 * are assigned directly, so an explicit null and a missing key both leave them null. toJson writes
 * all seven keys in declaration order and passes nulls through the nullable adapters.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SfsCustomerAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCustomerAddressDto>() {
    /**
     * Indexes 0 to 6 follow this list and must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "countryCode", "location", "street", "city", "addressLines", "geocodeScore"
    )
    /**
     * Used only for the required address; the optional string fields use the nullable adapter
     * below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countryCode")
    private val sfsCustomerLocationDtoAdapter: JsonAdapter<SfsCustomerLocationDto> = moshi.adapter(SfsCustomerLocationDto::class.java, emptySet(), "location")
    /**
     * Builds the parameterized type List<String> so the element type is known when the array is
     * read.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "addressLines")
    /**
     * Requests the boxed Integer class, which accepts a JSON null where the primitive int would
     * not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "geocodeScore")

    override fun fromJson(reader: JsonReader): SfsCustomerAddressDto {
        reader.beginObject()
        var address: String? = null
        var countryCode: String? = null
        var location: SfsCustomerLocationDto? = null
        var street: String? = null
        var city: String? = null
        var addressLines: List<String>? = null
        var geocodeScore: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                // There is no null check here because countryCode is optional, so an explicit null
                // is kept as null.
                1 -> countryCode = nullableStringAdapter.fromJson(reader)
                2 -> {
                    location = sfsCustomerLocationDtoAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
                3 -> street = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> addressLines = nullableListOfStringAdapter.fromJson(reader)
                // geocodeScore has no default value, so when it is absent it stays null rather
                // than becoming zero.
                6 -> geocodeScore = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only address and location can throw missingProperty; the optional fields pass through
        // unchanged.
        return SfsCustomerAddressDto(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            countryCode = countryCode,
            location = location ?: throw Util.missingProperty("location", "location", reader),
            street = street,
            city = city,
            addressLines = addressLines,
            geocodeScore = geocodeScore
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCustomerAddressDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("countryCode")
        // A null countryCode is written as a JSON null, and whether the key appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("location")
        sfsCustomerLocationDtoAdapter.toJson(writer, value_.location)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("addressLines")
        // The List<String> adapter writes the list as a JSON array of strings.
        nullableListOfStringAdapter.toJson(writer, value_.addressLines)
        writer.name("geocodeScore")
        nullableIntAdapter.toJson(writer, value_.geocodeScore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCustomerAddressDto)"
}
