/*
 * Moshi JsonAdapter for RecipientIdentificationResultDto that follows the same pattern as the
 * larger adapters. fromJson reads only the forced key, skips all others and records in mask0
 * whether that key appeared, while toJson writes that single key. Construction goes through the
 * primary constructor when the key was seen and otherwise through a cached synthetic defaults
 * constructor.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecipientIdentificationResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecipientIdentificationResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("forced")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forced")

    @Volatile
    private var constructorRef: Constructor<RecipientIdentificationResultDto>? = null

    public override fun fromJson(reader: JsonReader): RecipientIdentificationResultDto {
        var forced: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    forced = nullableBooleanAdapter.fromJson(reader)
                    // Bit 0 is cleared even for a JSON null, and the nullable adapter lets that
                    // null through without error.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the key was seen; for {} mask0 stays -1, so the reflective path runs
        // with bit 0 set and forced gets its default null, the same value the direct path would
        // produce.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are present.
            return RecipientIdentificationResultDto(
                forced = forced
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RecipientIdentificationResultDto::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                forced,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value_`: RecipientIdentificationResultDto?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forced")
        nullableBooleanAdapter.toJson(writer, `value_`.forced)
        writer.endObject()
    }

    public override fun toString(): String =
            buildString(54) { append("GeneratedJsonAdapter(RecipientIdentificationResultDto)") }
}
