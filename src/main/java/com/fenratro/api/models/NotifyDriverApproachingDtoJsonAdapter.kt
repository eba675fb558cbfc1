/*
 * Reads and writes NotifyDriverApproachingDto as a JSON object with one optional radius key, using
 * a nullable Double adapter from Moshi. When radius is absent, fromJson builds the object through
 * a cached default-arguments constructor, so the data class default applies.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotifyDriverApproachingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotifyDriverApproachingDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("radius")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "radius")

    /**
     * Looked up when first needed and then reused; concurrent first calls may both look it up,
     * which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<NotifyDriverApproachingDto>? = null

    override fun fromJson(reader: JsonReader): NotifyDriverApproachingDto {
        reader.beginObject()
        var radius: Double? = null
        // Bit 0 is cleared when radius is read; if it is still set, the reflective constructor
        // uses radius's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    radius = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE is -1 with bit 0 cleared, so {"radius":5.0} and {"radius":null} take the
        // direct constructor, while {} keeps the mask at -1 and goes reflective.
        if (mask == 0xFFFFFFFE.toInt()) {
            return NotifyDriverApproachingDto(
                radius = radius,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            NotifyDriverApproachingDto::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                radius,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotifyDriverApproachingDto?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("radius")
        nullableDoubleAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }

    /**
     * The capacity of 48 is 21 prefix characters, plus 26 for the type name, plus 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NotifyDriverApproachingDto")
        append(')')
    }
}
