/*
 * Converts NotificationDtoData to and from JSON with Moshi, handing the distance value to a
 * nullable Double adapter. fromJson records in a bit mask whether distance appeared. If it did,
 * the object is built through the normal constructor; if not, it is built through Kotlin's
 * default-argument constructor, which is found once by reflection and then cached.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NotificationDtoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationDtoData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("distance")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "distance")

    @Volatile
    private var constructorRef: Constructor<NotificationDtoData>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(NotificationDtoData)"

    public override fun fromJson(reader: JsonReader): NotificationDtoData {
        var distance: Double? = null
        // All bits set means every defaultable parameter is still unset; bit 0 stands for
        // distance.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Reading {"distance": 3.5} clears bit 0 and leaves 0xfffffffe, so the plain constructor
        // runs; an empty object keeps -1, and the default path fills distance in.
        return if (mask0 == 0xfffffffe.toInt()) {
            NotificationDtoData(distance)
        } else {
            val localConstructorRef = this.constructorRef ?:
            NotificationDtoData::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructorRef.newInstance(distance, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: NotificationDtoData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value.distance)
        writer.endObject()
    }
}
