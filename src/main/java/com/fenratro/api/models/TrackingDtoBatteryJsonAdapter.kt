/*
 * Reads and writes TrackingDtoBattery as a JSON object with "level" and "is_charging", ignoring
 * other keys on read. Both fields are required: fromJson fails with unexpectedNull on a JSON null
 * and with missingProperty when a key never appears. toJson writes both keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TrackingDtoBatteryJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrackingDtoBattery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("level", "is_charging")

    /**
     * javaPrimitiveType is non-null for Float and Boolean, so the !! never throws, and these
     * adapters handle primitive float and boolean values.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
            emptySet(), "level")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCharging")

    override fun fromJson(reader: JsonReader): TrackingDtoBattery {
        var level: Float? = null
        var isCharging: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> level = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("level", "level", reader)
                1 -> isCharging = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isCharging", "is_charging", reader)
            }
        }
        reader.endObject()
        // Neither field has a default, so no mask is kept and the constructor is always called
        // directly once both values are present.
        return TrackingDtoBattery(
            level = level ?: throw Util.missingProperty("level", "level", reader),
            isCharging = isCharging ?: throw Util.missingProperty("isCharging", "is_charging", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackingDtoBattery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        floatAdapter.toJson(writer, value_.level)
        writer.name("is_charging")
        booleanAdapter.toJson(writer, value_.isCharging)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length of the text, 18 characters of it the class name.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(TrackingDtoBattery)") }
}
