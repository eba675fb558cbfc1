/*
 * Reads and writes ParcelItemRequestDto as a JSON object keyed "_id", "type", "dimensions" and
 * "metadata". "_id" is required and may not be null; the other three may be null or absent.
 * fromJson records in a bitmask which optional keys appeared. When all three appeared, it calls
 * the primary constructor. Otherwise it calls Kotlin's defaults constructor, looked up by
 * reflection and cached in constructorRef, so absent properties take their declared defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ParcelItemRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParcelItemRequestDto>() {
    /**
     * Index order must match the fromJson branches: "_id" 0, "type" 1, "dimensions" 2, "metadata"
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "type", "dimensions", "metadata")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableMapOfStringDoubleAdapter: JsonAdapter<Map<String, Double>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Double::class.javaObjectType
            ),
            emptySet(),
            "dimensions"
        )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "metadata"
        )

    /**
     * Volatile makes a constructor found by one thread visible to others. Concurrent first calls
     * may each look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ParcelItemRequestDto>? = null

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(ParcelItemRequestDto)") }

    override fun fromJson(reader: JsonReader): ParcelItemRequestDto {
        var stringAdapterResult: String? = null
        var nullableStringAdapterResult: String? = null
        var nullableMapOfStringDoubleAdapterResult: Map<String, Double>? = null
        var nullableMapOfStringAnyAdapterResult: Map<String, Any>? = null
        // Starts with all bits set. Bits 1, 2 and 3 stand for type, dimensions and metadata, and a
        // set bit means that parameter takes its default. Bit 0 is never cleared because id has no
        // default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stringAdapterResult =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    nullableStringAdapterResult = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, even when its value is null,
                    // so an explicit null overrides the default.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    nullableMapOfStringDoubleAdapterResult =
                        nullableMapOfStringDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    nullableMapOfStringAnyAdapterResult =
                        nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }

        reader.endObject()

        // Example: all four keys present gives -1 & ~2 & ~4 & ~8 = 0xFFFFFFF1, so the primary
        // constructor runs. Without "metadata", bit 3 stays set, mask0 is 0xFFFFFFF9, and the
        // defaults path runs.
        return if (mask0 == 0xFFFFFFF1.toInt()) {
            ParcelItemRequestDto(
                id = stringAdapterResult ?: throw Util.missingProperty("id", "_id", reader),
                type = nullableStringAdapterResult,
                dimensions = nullableMapOfStringDoubleAdapterResult,
                metadata = nullableMapOfStringAnyAdapterResult
            )
        } else {
            // The parameter list is the four property types, then the int mask, then the marker
            // type that the defaults constructor takes. The lookup result is stored for later
            // calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ParcelItemRequestDto> =
                constructorRef ?: ParcelItemRequestDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // A missing id still throws here, before the reflective call. null is passed for the
            // marker argument.
            localConstructor.newInstance(
                stringAdapterResult
                    ?: throw Util.missingProperty("id", "_id", reader),
                nullableStringAdapterResult,
                nullableMapOfStringDoubleAdapterResult,
                nullableMapOfStringAnyAdapterResult,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ParcelItemRequestDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written in a fixed order, regardless of which keys were present when
        // the object was read.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("dimensions")
        nullableMapOfStringDoubleAdapter.toJson(writer, value_.dimensions)
        writer.name("metadata")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
