/*
 * Converts delivery-location objects between JSON and SfsCreateTaskDeliveryLocationDto using
 * Moshi's streaming reader and writer. Reading walks the object key by key, matches each key
 * against a fixed name table, and hands the value to one of four delegate adapters that the
 * constructor builds once from the Moshi instance. Nine properties are required; addressLines and
 * geo may be null or absent. Required ones are checked twice: for an explicit null while reading,
 * and for absence after the object closes. Writing emits all eleven keys in table order.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SfsCreateTaskDeliveryLocationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskDeliveryLocationDto>() {

    /**
     * Index order here is the contract for selectName in fromJson: position 0 is "location" and 10
     * is "geo". Reordering these names without renumbering the when branches would store values in
     * the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location", "address", "country", "countryCode", "city", "street",
        "number", "zip", "geocodeScore", "addressLines", "geo"
    )

    /**
     * One String adapter serves all eight required text properties; the "address" argument is only
     * the field name Moshi uses as diagnostic context.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),  "address")

    private val sfsCreateTaskGeometryDtoAdapter: JsonAdapter<SfsCreateTaskGeometryDto> = moshi.adapter(
        SfsCreateTaskGeometryDto::class.java,
        emptySet(), "location"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "addressLines"
    )

    /**
     * Reads and writes geo as a JSON array of boxed Double, that is Array<Double>. Branch 10
     * stores whatever it returns, null included.
     */
    private val nullableArrayOfDoubleAdapter: JsonAdapter<Array<Double>?> = moshi.adapter(
        Util.GenericArrayTypeImpl(
            Double::class.javaObjectType
        ),
        emptySet(), "geo"
    )

    /**
     * Each local starts as null so that, once the loop ends, null means the key never appeared. A
     * key seen twice keeps its last value because each branch simply overwrites.
     */
    override fun fromJson(reader: JsonReader): SfsCreateTaskDeliveryLocationDto {
        reader.beginObject()
        var location: SfsCreateTaskGeometryDto? = null
        var address: String? = null
        var country: String? = null
        var countryCode: String? = null
        var city: String? = null
        var street: String? = null
        var number: String? = null
        var zip: String? = null
        var geocodeScore: String? = null
        var addressLines: List<String>? = null
        var geo: Array<Double>? = null
        while (reader.hasNext()) {
            // selectName returns the table index of the current key, or -1 when the key is not in
            // the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = sfsCreateTaskGeometryDtoAdapter.fromJson(reader)
                    // A present key holding JSON null fails here with unexpectedNull, a separate
                    // error from the missingProperty raised below for an absent key.
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                2 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                }
                3 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    }
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                5 -> {
                    street = stringAdapter.fromJson(reader)
                    if (street == null) {
                        throw Util.unexpectedNull("street", "street", reader)
                    }
                }
                6 -> {
                    number = stringAdapter.fromJson(reader)
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader)
                    }
                }
                7 -> {
                    zip = stringAdapter.fromJson(reader)
                    if (zip == null) {
                        throw Util.unexpectedNull("zip", "zip", reader)
                    }
                }
                8 -> {
                    geocodeScore = stringAdapter.fromJson(reader)
                    if (geocodeScore == null) {
                        throw Util.unexpectedNull("geocodeScore", "geocodeScore", reader)
                    }
                }
                // The two optional properties have no null check: JSON null and a missing key both
                // leave them null.
                9 -> addressLines = nullableListOfStringAdapter.fromJson(reader)
                10 -> geo = nullableArrayOfDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run only after endObject, so the whole object has been consumed. They
        // follow table order, so with both location and address absent the error names location.
        if (location == null) {
            throw Util.missingProperty("location", "location", reader)
        }
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        if (country == null) {
            throw Util.missingProperty("country", "country", reader)
        }
        if (countryCode == null) {
            throw Util.missingProperty("countryCode", "countryCode", reader)
        }
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        if (street == null) {
            throw Util.missingProperty("street", "street", reader)
        }
        if (number == null) {
            throw Util.missingProperty("number", "number", reader)
        }
        if (zip == null) {
            throw Util.missingProperty("zip", "zip", reader)
        }
        if (geocodeScore == null) {
            throw Util.missingProperty("geocodeScore", "geocodeScore", reader)
        }
        return SfsCreateTaskDeliveryLocationDto(
            location,
            address,
            country,
            countryCode,
            city,
            street,
            number,
            zip,
            geocodeScore,
            addressLines,
            geo
        )
    }

    /**
     * A null value is refused rather than written as JSON null; callers that need null must wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SfsCreateTaskDeliveryLocationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        sfsCreateTaskGeometryDtoAdapter.toJson(writer, value.location)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.name("geocodeScore")
        stringAdapter.toJson(writer, value.geocodeScore)
        writer.name("addressLines")
        nullableListOfStringAdapter.toJson(writer, value.addressLines)
        writer.name("geo")
        nullableArrayOfDoubleAdapter.toJson(writer, value.geo)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 54 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(",
        // 32 for the type name and 1 for the closing parenthesis.
        return buildString(54) { append("GeneratedJsonAdapter(SfsCreateTaskDeliveryLocationDto)") }
    }
}
