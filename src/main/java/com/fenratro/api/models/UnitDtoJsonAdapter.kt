/*
 * Converts UnitDto to and from JSON using a LengthUnit adapter and a nullable String adapter from
 * the given Moshi instance. fromJson requires a non-null length and tracks in mask0 whether
 * currency appeared; with currency present it calls the primary constructor, otherwise a cached
 * reflective constructor that applies currency's default. toJson writes both keys, length then
 * currency.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnitDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnitDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("length", "currency")

    private val lengthUnitAdapter: JsonAdapter<LengthUnit> =
        moshi.adapter(LengthUnit::class.java, emptySet(), "length")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Looked up on the first fromJson call that lacks currency and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<UnitDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UnitDto)"

    override fun fromJson(reader: JsonReader): UnitDto {
        var length: LengthUnit? = null
        var currency: String? = null
        // Each cleared bit marks an optional property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for length throws unexpectedNull; an absent length throws
                // missingProperty once the object is closed.
                0 -> length = lengthUnitAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("length", "length", reader)
                // currency is parameter 1, so reading it clears bit 1, leaving 0xfffffffd, exactly
                // the value the later check expects.
                1 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == 0xfffffffd.toInt()) {
            return UnitDto(
                length ?: throw Util.missingProperty("length", "length", reader),
                currency,
            )
        } else {
            // Example: for an object with length but no currency, mask0 stays -1, bit 1 is set,
            // and the constructor substitutes currency's default of null.
            val localConstructor: Constructor<UnitDto> = this.constructorRef
                ?: UnitDto::class.java.getDeclaredConstructor(
                    LengthUnit::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                length ?: throw Util.missingProperty("length", "length", reader),
                currency,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnitDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("length")
        lengthUnitAdapter.toJson(writer, value_.length)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
