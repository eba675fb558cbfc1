/*
 * Converts OnSiteUpdateRequestDto to and from JSON with a required forced boolean, an optional
 * geometry list and an optional isCorrectAddress flag. fromJson clears one mask bit for each
 * optional key it sees. Only when both optional keys appeared does it call the primary
 * constructor. Otherwise it calls a cached default-arguments constructor with the mask, so unseen
 * fields get their declared defaults. toJson always names all three keys in declaration order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnSiteUpdateRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnSiteUpdateRequestDto>() {
    /**
     * selectName returns indexes 0, 1 and 2 in this order, and these must match the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("forced", "geometry", "isCorrectAddress")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "forced")
    /**
     * Built with Types.newParameterizedType so that Moshi picks an adapter for List<Double> rather
     * than a raw List.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(), "geometry")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCorrectAddress")

    @Volatile
    private var constructorRef: Constructor<OnSiteUpdateRequestDto>? = null

    override fun fromJson(reader: JsonReader): OnSiteUpdateRequestDto {
        reader.beginObject()
        var forced: Boolean? = null
        var geometry: List<Double>? = null
        var isCorrectAddress: Boolean? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    forced = booleanAdapter.fromJson(reader)
                    if (forced == null) {
                        // A JSON null for forced fails here; a missing forced fails only after the
                        // whole object has been read.
                        throw Util.unexpectedNull("forced", "forced", reader)
                    }
                }

                1 -> {
                    geometry = nullableListOfDoubleAdapter.fromJson(reader)
                    // Bit 1 (value 2) marks geometry as given, including when it is null.
                    mask = mask and 2.inv()
                }

                2 -> {
                    isCorrectAddress = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared. For {"forced":true,"geometry":[1.0,2.0]} the
        // mask is 0xFFFFFFFD, so the reflective constructor runs and isCorrectAddress takes its
        // default of null.
        if (mask == 0xFFFFFFF9.toInt()) {
            return OnSiteUpdateRequestDto(
                forced = forced ?: throw Util.missingProperty("forced", "forced", reader),
                geometry = geometry,
                isCorrectAddress = isCorrectAddress,
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: primitive boolean,
            // List, boxed Boolean, the int mask and the marker, which is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            OnSiteUpdateRequestDto::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, List::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                forced ?: throw Util.missingProperty("forced", "forced", reader),
                geometry,
                isCorrectAddress,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OnSiteUpdateRequestDto?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("forced")
        booleanAdapter.toJson(writer, value_.forced)
        writer.name("geometry")
        nullableListOfDoubleAdapter.toJson(writer, value_.geometry)
        writer.name("isCorrectAddress")
        nullableBooleanAdapter.toJson(writer, value_.isCorrectAddress)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OnSiteUpdateRequestDto")
        append(')')
    }
}
