/*
 * Converts ParcelItemUpdateDto to and from a JSON object with one optional key,
 * "processedQuantity", whose value may be null. Reading records in bit 0 of mask0 whether the key
 * appeared. It uses the primary constructor when the key appeared, and otherwise a reflectively
 * found defaults constructor so the declared default applies. Writing always emits the key.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ParcelItemUpdateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParcelItemUpdateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("processedQuantity")

    /**
     * The boxed Integer type lets the adapter read and write JSON null for this property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "processedQuantity")

    @Volatile
    private var constructorRef: Constructor<ParcelItemUpdateDto>? = null

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(ParcelItemUpdateDto)") }

    override fun fromJson(reader: JsonReader): ParcelItemUpdateDto {
        var nullableIntAdapterResult: Int? = null
        // A set bit 0 means processedQuantity was absent and should take its default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nullableIntAdapterResult = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null is kept
                    // rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }

        reader.endObject()

        // Example: {"processedQuantity": 5} leaves mask0 at -2 and uses the primary constructor.
        // {} leaves it at -1 and uses the defaults constructor.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            ParcelItemUpdateDto(
                processedQuantity = nullableIntAdapterResult
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ParcelItemUpdateDto> =
                constructorRef ?: ParcelItemUpdateDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask tells the defaults constructor which parameter to default. The trailing
            // null fills the marker parameter.
            localConstructor.newInstance(nullableIntAdapterResult, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ParcelItemUpdateDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("processedQuantity")
        nullableIntAdapter.toJson(writer, value_.processedQuantity)
        writer.endObject()
    }
}
