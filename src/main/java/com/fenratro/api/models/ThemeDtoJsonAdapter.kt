/*
 * Converts ThemeDto to and from a JSON object with Moshi, passing each string value through one
 * nullable String adapter obtained at construction. fromJson walks the object's keys and records
 * in a bit mask which known keys appeared. It then uses the plain constructor when both keys
 * appeared, or the Kotlin default-argument constructor otherwise. toJson writes both keys in a
 * fixed order. The cached constructor reference is the only state that changes after construction.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeDto>() {
    /**
     * Order matters here: selectName returns 0 for "primary" and 1 for "secondary", which must
     * match the when branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "primary")

    /**
     * Volatile, so a constructor found by one thread is seen by others; threads that race each do
     * their own lookup, and the last one stored wins.
     */
    @Volatile
    private var constructorRef: Constructor<ThemeDto>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ThemeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ThemeDto {
        var primary: String? = null
        var secondary: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped here before
                    // its value, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    primary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    secondary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: both keys present clears bits 0 and 1, leaving 0xfffffffc. With only primary
        // present, the mask stays 0xfffffffe, and the set bit 1 makes the default constructor use
        // null for secondary.
        return if (mask0 == 0xfffffffc.toInt()) {
            ThemeDto(
                primary = primary,
                secondary = secondary
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<ThemeDto> = this.constructorRef ?:
            ThemeDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                primary,
                secondary,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThemeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary")
        // Whether a null value is written or its name dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.primary)
        writer.name("secondary")
        nullableStringAdapter.toJson(writer, value_.secondary)
        writer.endObject()
    }
}
