/*
 * Converts between JSON objects and RoundStepDtoRequiresFailure with Moshi, reading "photo" as a
 * required boolean and "deliveryQualitySurvey" as a nullable one. fromJson records in a bit mask
 * whether the optional key appeared. It then builds the object with the plain constructor or with
 * a reflective one that fills in defaults. That reflective constructor is looked up once and
 * cached in a field shared by all calls.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoundStepDtoRequiresFailureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundStepDtoRequiresFailure>() {
    /**
     * selectName returns positions in this list, so 0 means photo and 1 means
     * deliveryQualitySurvey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photo", "deliveryQualitySurvey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "photo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deliveryQualitySurvey")

    @Volatile
    private var constructorRef: Constructor<RoundStepDtoRequiresFailure>? = null

    override fun fromJson(reader: JsonReader): RoundStepDtoRequiresFailure {
        reader.beginObject()
        var photo: Boolean? = null
        var deliveryQualitySurvey: Boolean? = null
        // Cleared bits mark parameters read from JSON; set bits keep their default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options give -1, and both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    photo = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for photo fails here, while a missing photo key fails
                    // after the loop with missingProperty.
                    if (photo == null) throw Util.unexpectedNull("photo", "photo", reader)
                }

                1 -> {
                    deliveryQualitySurvey = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 1, the bit of the second constructor parameter, even when the
                    // JSON value is null.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with only bit 1 cleared. With {"photo":true,"deliveryQualitySurvey":false} the
        // mask is -3 and the plain constructor runs. With {"photo":true} the mask stays -1, so the
        // mask constructor applies the parameter's default.
        return if (mask == -3) {
            RoundStepDtoRequiresFailure(
                photo ?: throw Util.missingProperty("photo", "photo", reader),
                deliveryQualitySurvey
            )
        } else {
            // The lookup runs on first use; concurrent callers may each look it up, and whichever
            // result is stored last is kept.
            val constructor = constructorRef ?: RoundStepDtoRequiresFailure::class.java.getDeclaredConstructor(
                java.lang.Boolean.TYPE,
                java.lang.Boolean::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            constructor.newInstance(
                photo ?: throw Util.missingProperty("photo", "photo", reader),
                deliveryQualitySurvey,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoundStepDtoRequiresFailure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        booleanAdapter.toJson(writer, value_.photo)
        writer.name("deliveryQualitySurvey")
        nullableBooleanAdapter.toJson(writer, value_.deliveryQualitySurvey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundStepDtoRequiresFailure)"
}
