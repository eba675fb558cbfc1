/*
 * Reads and writes ErrorDto as a JSON object with one optional "error" list of strings. fromJson
 * walks the object's names and records in a bit mask whether "error" appeared. It then either
 * calls the plain constructor or, when the name was absent, a cached reflective constructor that
 * lets ErrorDto fill in its default. toJson always writes the "error" name and hands the value,
 * null or not, to the list adapter.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "error"
        )

    @Volatile
    private var constructorRef: Constructor<ErrorDto>? = null

    override fun fromJson(reader: JsonReader): ErrorDto? {
        var error: List<String>? = null
        // Starts with every bit set; bit 0 is cleared once "error" is read, even when its value is
        // an explicit JSON null, and a repeated name just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means "error" was present, so its value, possibly null, goes straight to the
        // constructor; otherwise bit 0 stays set and tells the reflective constructor to use the
        // declared default.
        return if (mask0 == 0xfffffffe.toInt()) {
            ErrorDto(
                    error = error
            )
        } else {
            val localConstructor: Constructor<ErrorDto> =
                    this.constructorRef ?: ErrorDto::class.java.getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    error,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableListOfStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * The capacity 30 is exactly the length of "GeneratedJsonAdapter(ErrorDto)": 21 plus 8 plus 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ErrorDto").append(')')
    }
}
