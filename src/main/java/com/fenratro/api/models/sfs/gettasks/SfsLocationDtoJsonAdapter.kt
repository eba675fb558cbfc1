/*
 * Reads and writes SfsLocationDto as a JSON object with ten known keys. fromJson keeps one
 * nullable local per field, dispatches on the index that selectName returns, and skips unknown
 * keys. The required strings and geocodeScore throw on an explicit JSON null while reading, and
 * again after endObject if they were never seen. For street, number, zip, location and
 * addressLines, null and absence mean the same thing. toJson writes all ten names in options
 * order.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

//@JsonClass annotation. moshi will automatically use the generated adapter
class SfsLocationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsLocationDto>() {

    // The options argument references each constructor parameter name.
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "address",
            "street",
            "number",
            "zip",
            "city",
            "country",
            "countryCode",
            "location",
            "geocodeScore",
            "addressLines"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * It resolves the same String type as stringAdapter; the only difference is that the call
     * sites keep its null result instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "street")

    /**
     * The nested "location" value is read by whatever adapter Moshi resolves for
     * SfsLocationGeometry.
     */
    private val nullableSfsLocationGeometryAdapter: JsonAdapter<SfsLocationGeometry?> =
        moshi.adapter(SfsLocationGeometry::class.java, emptySet(), "location")

    /**
     * Int::class.java is the primitive int type, so reading fails on a fractional number such as
     * 7.5.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "geocodeScore")

    /**
     * If the key is null or missing, addressLines stays null rather than becoming an empty list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "addressLines")

    override fun fromJson(reader: JsonReader): SfsLocationDto {
        var address: String? = null
        var street: String? = null
        var number: String? = null
        var zip: String? = null
        var city: String? = null
        var country: String? = null
        var countryCode: String? = null
        // This local has a different name, but it fills the location property from the "location"
        // key.
        var sfsLocationGeometry: SfsLocationGeometry? = null
        var geocodeScore: Int? = null
        var addressLines: List<String>? = null
        
        reader.beginObject()

        //loop rationale: step through each JSONObject token
        while (reader.hasNext()) {
            // Indices follow options: 0 address, 1 street, 2 number, 3 zip, 4 city, 5 country, 6
            // countryCode, 7 location, 8 geocodeScore, 9 addressLines.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // Known name, parse into the corresponding instance variable
                0 -> {
                    // unexpectedNull fires for {"address":null}; an address that is missing
                    // entirely is caught later by missingProperty.
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader
                    )
                }
                1 -> {
                    // There is no check here, so a JSON null, like an absent key, leaves street
                    // null.
                    street = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    number = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city", "city", reader
                    )
                }
                5 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "country", "country", reader
                    )
                }
                6 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryCode", "countryCode", reader
                    )
                }
                7 -> {
                    sfsLocationGeometry = nullableSfsLocationGeometryAdapter.fromJson(reader)
                }
                8 -> {
                    // The boxed Int? lets a JSON null be detected; a score of zero is valid, and
                    // only null throws.
                    geocodeScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "geocodeScore", "geocodeScore", reader
                    )
                }
                9 -> {
                    addressLines = nullableListOfStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // Example: {"address":"A","city":"B","country":"C","countryCode":"D","geocodeScore":3}
        // builds a DTO with street, number, zip, location and addressLines all null. Removing
        // "city" instead throws missingProperty for city.
        return SfsLocationDto(
            address = address ?: throw Util.missingProperty("address", "address", reader), 
            street = street,
            number = number,
            zip = zip,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            location = sfsLocationGeometry,
            geocodeScore = geocodeScore ?: throw Util.missingProperty("geocodeScore", "geocodeScore", reader),
            addressLines = addressLines,
        )
    }

    /**
     * Every name is written, but when the writer's serializeNulls is off, a name followed by a
     * null value is dropped, so a null street or location disappears from the output.
     */
    override fun toJson(writer: JsonWriter, value_: SfsLocationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)

        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)

        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)

        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)

        writer.name("city")
        stringAdapter.toJson(writer, value_.city)

        writer.name("country")
        stringAdapter.toJson(writer, value_.country)

        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)

        writer.name("location")
        nullableSfsLocationGeometryAdapter.toJson(writer, value_.location)

        writer.name("geocodeScore")
        intAdapter.toJson(writer, value_.geocodeScore)

        writer.name("addressLines")
        nullableListOfStringAdapter.toJson(writer, value_.addressLines)
        
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SfsLocationDto)"
}
