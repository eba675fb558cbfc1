/*
 * Converts LocationDto to and from JSON objects. Reading walks the keys, matches each against a
 * fixed name table and hands its value to one of three delegate adapters. It also records in a bit
 * mask which optional keys appeared, and that mask decides between the plain constructor and a
 * reflectively found default-arguments constructor. Writing emits all nine keys in declaration
 * order. The only mutable state is the cached constructor, which is filled on first use.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class LocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDto>() {
    /**
     * Positions in this list are the indexes selectName returns, so branch 0 in fromJson is
     * addressLines and branch 8 is location; reordering names means renumbering both branches and
     * mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressLines", "street", "number", "address", "city",
        "zip", "country", "building", "location"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "addressLines"
    )

    /**
     * One adapter serves all seven string properties; the name passed here only labels lookup
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "street"
    )

    private val nullableLocationCoordinatesDtoAdapter: JsonAdapter<LocationCoordinatesDto?> = moshi.adapter(
        LocationCoordinatesDto::class.java,
        emptySet(), "location"
    )

    /**
     * Filled lazily by the default-arguments path and reused afterwards; concurrent first calls
     * may each resolve and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LocationDto>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LocationDto? {
        reader.beginObject()
        // Each bit still set marks an optional property that was absent and takes its default
        var mask: Int = -1
        var addressLines: List<String>? = null
        var street: String? = null
        var number: String? = null
        var address: String? = null
        var city: String? = null
        var zip: String? = null
        var country: String? = null
        var building: String? = null
        var location: LocationCoordinatesDto? = null
        while (reader.hasNext()) {
            // selectName gives a known key's index or -1; a repeated key runs its branch again and
            // the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    addressLines = listOfStringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, unlike an absent key,
                    // which gets missingProperty later.
                    if (addressLines == null) {
                        throw Util.unexpectedNull("addressLines", "addressLines", reader)
                    }
                }
                1 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    // Optional fields clear bits 1 to 8 (values 2 to 256); bit 0 stays set since
                    // addressLines has no default. An explicit null still clears its bit, giving
                    // the same null a default would.
                    mask = mask and 2.inv()
                }
                2 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    building = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    location = nullableLocationCoordinatesDtoAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 to 8 cleared (-1 AND the inverse of 510) is -511, so this branch runs
        // only when all eight optional keys appeared. A body with only addressLines and city gives
        // -1 AND the inverse of 16 = -17 and goes to the else branch.
        if (mask == -511) {
            if (addressLines == null) {
                throw Util.missingProperty("addressLines", "addressLines", reader)
            }
            return LocationDto(
            addressLines = addressLines,
            street = street,
            number = number,
            address = address,
            city = city,
            zip = zip,
            country = country,
            building = building,
            location = location
        )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The nine property types followed by an Int mask and the marker class match
                // LocationDto's default-arguments constructor; changing the data class's
                // parameters requires matching changes here.
                val paramTypes: Array<Class<*>> = arrayOf(
        List::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        LocationCoordinatesDto::class.java,
        Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER!!
    )
                constructorRef =
                    LocationDto::class.java.getDeclaredConstructor(*paramTypes)
                this.constructorRef = constructorRef
            }
            // Checked before invoking, so a missing addressLines throws missingProperty instead of
            // reaching the constructor.
            if (addressLines == null) {
                throw Util.missingProperty("addressLines", "addressLines", reader)
            }

            // Eleven slots: the nine properties in declaration order, then the mask, then the
            // marker.
            val arrayOfNulls = arrayOfNulls<Any?>(11)
            arrayOfNulls[0] = addressLines
            arrayOfNulls[1] = street
            arrayOfNulls[2] = number
            arrayOfNulls[3] = address
            arrayOfNulls[4] = city
            arrayOfNulls[5] = zip
            arrayOfNulls[6] = country
            arrayOfNulls[7] = building
            arrayOfNulls[8] = location
            // Set bits tell the constructor which parameters take their defaults; for the -17
            // example, every optional property except city becomes null.
            arrayOfNulls[9] = mask
            arrayOfNulls[10] = null
            val localInstance = constructorRef.newInstance(*arrayOfNulls)
            return localInstance as LocationDto
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LocationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All nine keys are written in declaration order, and null optional values go to the
        // nullable adapters unchanged.
        writer.name("addressLines")
        listOfStringAdapter.toJson(writer, value_.addressLines)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("building")
        nullableStringAdapter.toJson(writer, value_.building)
        writer.name("location")
        nullableLocationCoordinatesDtoAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(LocationDto)") }
}
