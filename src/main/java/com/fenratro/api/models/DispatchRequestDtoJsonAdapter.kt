/*
 * Converts between JSON objects and DispatchRequestDto, which has one optional integer field named
 * processedQuantity. fromJson walks the object's keys and records in a bit mask whether that field
 * appeared. It then uses either the one-argument constructor or the reflective defaults
 * constructor cached in constructorRef. toJson always writes the field and passes a null value on
 * to the nullable Int adapter.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [DispatchRequestDto].
 */
public class DispatchRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DispatchRequestDto>() {
    /**
     * selectName returns index 0 for processedQuantity; any other key returns -1, and that key is
     * skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("processedQuantity")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "processedQuantity")

    /**
     * Filled the first time the defaults path runs and reused after that; volatile so that a
     * constructor cached by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DispatchRequestDto>? = null

    override fun fromJson(reader: JsonReader): DispatchRequestDto {
        var processedQuantity: Int? = null
        // Starts with every bit set (-1); reading processedQuantity clears bit 0, and -1 and
        // 0xfffffffe gives 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    processedQuantity = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so {"processedQuantity":null}
                    // passes null to the direct constructor instead of taking the defaults path.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // A cleared bit means the property was read; otherwise the defaults constructor fills it in.
        if (mask0 == 0xfffffffe.toInt()) {
            return DispatchRequestDto(processedQuantity)
        } else {
            val localConstructor: Constructor<DispatchRequestDto> = this.constructorRef ?:
                    DispatchRequestDto::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor to use the declared default for each parameter whose
            // bit is still set; the trailing null fills the marker slot.
            return localConstructor.newInstance(processedQuantity, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DispatchRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("processedQuantity")
        nullableIntAdapter.toJson(writer, value_.processedQuantity)
        writer.endObject()
    }

    /**
     * A capacity of 40 is the exact length of GeneratedJsonAdapter(DispatchRequestDto): 21 + 18 +
     * 1.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DispatchRequestDto").append(')') }
}
