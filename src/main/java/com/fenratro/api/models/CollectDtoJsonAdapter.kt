/*
 * Reads and writes CollectDto as a JSON object with one required key, activated, and four optional
 * ones. fromJson keeps a bitmask of which optional keys appeared. It uses the direct constructor
 * when all four did, and the cached defaults constructor otherwise. On both paths a missing
 * activated throws.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CollectDto>() {

    /**
     * selectName returns positions in this list. These must match the when branches and bits
     * below, where index n uses bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activated", "timeWindow", "point",
        "pointName", "pointId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "activated")

    private val nullableCollectDtoTimeWindowAdapter: JsonAdapter<CollectDtoTimeWindow?> =
            moshi.adapter(CollectDtoTimeWindow::class.java, emptySet(), "timeWindow")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "point")

    @Volatile
    private var constructorRef: Constructor<CollectDto>? = null

    override fun fromJson(reader: JsonReader): CollectDto {
        var activated: Boolean? = null
        var timeWindow: CollectDtoTimeWindow? = null
        var point: String? = null
        var pointName: String? = null
        var pointId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for activated throws instead of being stored. Bit 0 is never
                    // cleared because activated has no default for the defaults constructor to
                    // apply.
                    activated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activated",
                        "activated", reader)
                }
                1 -> {
                    // A JSON null here still clears the bit, so it overrides the default.
                    timeWindow = nullableCollectDtoTimeWindowAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    point = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pointName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    pointId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 1 to 4 cleared (0x1E), meaning all four optional keys were read; bit
        // 0 stays set either way.
        if (mask0 == -31) {
            return CollectDto(
                activated = activated ?: throw Util.missingProperty("activated", "activated",
                    reader),
                timeWindow = timeWindow,
                point = point,
                pointName = pointName,
                pointId = pointId,
            )
        } else {
            @Suppress("UNCHECKED_CAST") var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // activated is looked up as a primitive boolean, matching its non-null type,
                // followed by the four optional parameters, the Int mask and the marker.
                constructorRef = CollectDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    CollectDtoTimeWindow::class.java,String::class.java,String::class.java,
                    String::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Example: a payload with only activated and point leaves mask0 = -1 and not 0x4 = -5,
            // so timeWindow, pointName and pointId take their defaults.
            return constructorRef.newInstance(activated ?: throw Util.missingProperty("activated",
                "activated", reader), timeWindow,
                point,
                pointName,
                pointId,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CollectDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activated")
        booleanAdapter.toJson(writer, value_.activated)
        writer.name("timeWindow")
        nullableCollectDtoTimeWindowAdapter.toJson(writer, value_.timeWindow)
        writer.name("point")
        nullableStringAdapter.toJson(writer, value_.point)
        writer.name("pointName")
        nullableStringAdapter.toJson(writer, value_.pointName)
        writer.name("pointId")
        nullableStringAdapter.toJson(writer, value_.pointId)
        writer.endObject()
    }

    /**
     * 32 is the length of GeneratedJsonAdapter(CollectDto).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CollectDto").append(')')
    }
}
