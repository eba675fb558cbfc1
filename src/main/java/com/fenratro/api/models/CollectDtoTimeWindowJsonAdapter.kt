/*
 * Converts a time window with two optional OffsetDateTime fields, start and stop, to and from JSON
 * with Moshi. fromJson reads both names through one shared nullable adapter, skips unknown names
 * and records in a bit mask which names appeared. With both present it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor by reflection, so
 * missing fields take their defaults. toJson always writes both names.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class CollectDtoTimeWindowJsonAdapter(moshi: Moshi) : JsonAdapter<CollectDtoTimeWindow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "stop")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

    @Volatile
    private var constructorRef: Constructor<CollectDtoTimeWindow>? = null

    override fun fromJson(reader: JsonReader): CollectDtoTimeWindow {
        var start: OffsetDateTime? = null
        var stop: OffsetDateTime? = null
        // Each name read clears its bit, bit 0 for start and bit 1 for stop, so reading both gives
        // -1 & ~1 & ~2 = 0xfffffffc.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    start = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    stop = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // With only start present the mask is 0xfffffffe, so the bit still set for stop makes the
        // reflective constructor use its default.
        if (mask == 0xfffffffc.toInt()) {
            return CollectDtoTimeWindow(
                start = start,
                stop = stop,
            )
        }
        // The constructor is looked up once and cached; concurrent first calls may each look it up
        // and store the same constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CollectDtoTimeWindow> = constructorRef ?: CollectDtoTimeWindow::class.java
            .getDeclaredConstructor(OffsetDateTime::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return localConstructor.newInstance(
            start,
            stop,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CollectDtoTimeWindow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.start)
        writer.name("stop")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.stop)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollectDtoTimeWindow)"
}
