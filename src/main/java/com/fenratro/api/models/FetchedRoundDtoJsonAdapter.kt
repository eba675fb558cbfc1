/*
 * Converts FetchedRoundDto to and from JSON objects with Moshi. fromJson matches each key to an
 * index in options and decodes it with that field's adapter. It records in a bitmask which of the
 * two defaulted fields appeared. It then builds the object either directly or through a cached
 * default-argument constructor. toJson writes all four keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FetchedRoundDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FetchedRoundDto>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for id, 1 for name, 2 for
     * driver, 3 for stops, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "driver", "stops")

    /**
     * Shared by id and name, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")


    private val nullableDriverDtoAdapter: JsonAdapter<DriverDto?> = moshi.adapter(DriverDto::class.java, emptySet(), "driver")


    /**
     * Built from the parameterized List<RoundStepDto> type, so Moshi resolves a list adapter for
     * RoundStepDto elements.
     */
    private val nullableListOfRoundStepDtoAdapter: JsonAdapter<List<RoundStepDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RoundStepDto::class.java), emptySet(), "stops")

    /**
     * Holds the reflective constructor once it has been looked up, so later decodes skip the
     * lookup; it is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<FetchedRoundDto>? = null

    override fun fromJson(reader: JsonReader): FetchedRoundDto {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var driver: DriverDto? = null
        var stops: List<RoundStepDto>? = null
        // Starts with every bit set. A set bit tells the defaults constructor to use that
        // parameter's default, so bit 2 (driver) and bit 3 (stops) are cleared when their keys
        // appear.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id throws here, while an absent id fails later at
                    // construction. A repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    driver = nullableDriverDtoAdapter.fromJson(reader)
                    // Clears bit 2 even when the JSON value is null, because an explicit null
                    // still counts as supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    stops = nullableListOfRoundStepDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Matches -1 with bits 2 and 3 cleared, so both driver and stops were present. For
        // example, JSON holding only id and name leaves mask at -1 and takes the reflective path.
        if (mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FetchedRoundDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                driver = driver,
                stops = stops
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FetchedRoundDto> = this.constructorRef ?:
            FetchedRoundDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, DriverDto::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                // Stores the constructor that was found, so later calls reuse it.
                this@FetchedRoundDtoJsonAdapter.constructorRef = this
            }
            // Arguments follow the constructor signature: the four fields, then mask, then null
            // for the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                driver,
                stops,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FetchedRoundDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and driver and stops are passed to their adapters
        // even when they are null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("driver")
        nullableDriverDtoAdapter.toJson(writer, value_.driver)
        writer.name("stops")
        nullableListOfRoundStepDtoAdapter.toJson(writer, value_.stops)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchedRoundDto)"
}
