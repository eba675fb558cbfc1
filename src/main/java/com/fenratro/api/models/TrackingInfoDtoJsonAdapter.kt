/*
 * Reads and writes TrackingInfoDto as a JSON object with one optional, nullable battery key,
 * passing the value to a BatteryDto adapter from Moshi. fromJson skips unknown keys and uses a bit
 * mask to record whether battery appeared. That mask decides whether the result comes from the
 * plain constructor or from a cached reflective defaults constructor.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingInfoDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("battery")

    private val nullableBatteryDtoAdapter: JsonAdapter<BatteryDto?> =
        moshi.adapter(BatteryDto::class.java, emptySet(), "battery")

    @Volatile
    private var constructorRef: Constructor<TrackingInfoDto>? = null

    override fun fromJson(reader: JsonReader): TrackingInfoDto {
        var battery: BatteryDto? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null is accepted here without error and still counts as the key
                    // being present.
                    battery = nullableBatteryDtoAdapter.fromJson(reader)
                    // Clearing bit 0 turns the mask from -1 into -2 (0xfffffffe), which selects
                    // the plain constructor below. Without the key the mask stays -1, and the
                    // defaults constructor leaves battery at its declared null.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffffe.toInt()) {
            TrackingInfoDto(battery = battery)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrackingInfoDto> = constructorRef ?: TrackingInfoDto::class.java
                .getDeclaredConstructor(BatteryDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The mask of -1 marks battery as defaulted, so the null passed here is replaced by
            // the declared default.
            localConstructor.newInstance(battery, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TrackingInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("battery")
        nullableBatteryDtoAdapter.toJson(writer, value.battery)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrackingInfoDto)"
}
