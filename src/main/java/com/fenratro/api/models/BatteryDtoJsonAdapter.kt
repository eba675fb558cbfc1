/*
 * Reads and writes BatteryDto as a JSON object with the keys level and isCharging, using Moshi's
 * primitive float and boolean adapters. During the key loop, both values go into nullable locals.
 * The constructor runs only once the object is closed, so if either key is absent, missingProperty
 * is raised.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatteryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BatteryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("level", "isCharging")

    /**
     * javaPrimitiveType selects Moshi's float adapter. On a non-lenient reader, that adapter
     * rejects numbers that overflow to infinity as a Float, e.g. 1e40.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "level")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCharging")

    /**
     * The capacity 32 is the exact text length: 21 characters for GeneratedJsonAdapter(, 10 for
     * BatteryDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(BatteryDto)") }

    override fun fromJson(reader: JsonReader): BatteryDto {
        reader.beginObject()
        var float_level: Float? = null
        var boolean_isCharging: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> float_level =
                    this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                1 -> boolean_isCharging =
                    this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCharging", "isCharging", reader)
                else -> { }
            }
        }
        reader.endObject()
        return BatteryDto(float_level ?: throw Util.missingProperty("level", "level", reader),
            boolean_isCharging ?: throw Util.missingProperty("isCharging", "isCharging", reader))
    }

    /**
     * Keys are always written in the same order, level then isCharging. A null value throws unless
     * this adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BatteryDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("level")
        this.floatAdapter.toJson(writer, value_.level)
        writer.name("isCharging")
        this.booleanAdapter.toJson(writer, value_.isCharging)
        writer.endObject()
    }
}
