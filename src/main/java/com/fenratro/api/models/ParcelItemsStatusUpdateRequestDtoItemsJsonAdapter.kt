/*
 * Converts ParcelItemsStatusUpdateRequestDtoItems to and from a JSON object with keys "_id",
 * "status" and "processedQuantity", passing each value to an adapter taken from the Moshi
 * instance. fromJson accepts the keys in any order and records in a bit mask whether
 * "processedQuantity" appeared. It then builds the object through the ordinary constructor, or
 * through a cached reflective constructor that applies Kotlin defaults. toJson writes the three
 * keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ParcelItemsStatusUpdateRequestDtoItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParcelItemsStatusUpdateRequestDtoItems>() {
    /**
     * selectName returns the position of the matching name in this list, so the order here decides
     * which branch in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "status", "processedQuantity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val deliveryStatusAdapter: JsonAdapter<DeliveryStatus> = moshi.adapter(DeliveryStatus::class.java,
        emptySet(), "status")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "processedQuantity")

    @Volatile
    private var constructorRef:
            Constructor<ParcelItemsStatusUpdateRequestDtoItems>? = null

    override fun fromJson(reader: JsonReader): ParcelItemsStatusUpdateRequestDtoItems {
        var id: String? = null
        var status: DeliveryStatus? = null
        var processedQuantity: Int? = null
        // Bit 2 (value 4) stays set while processedQuantity has not been seen; a set bit tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    status = deliveryStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    // Clearing bit 2 turns -1 into -5; an explicit JSON null still counts as
                    // present and yields null.
                    processedQuantity = nullableIntAdapter.fromJson(reader)
                    // $mask is inlined
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -5 means the key was present, so no default is needed and the ordinary
        // constructor is called directly.
        if (mask0 == -5) {
            return ParcelItemsStatusUpdateRequestDtoItems(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                processedQuantity = processedQuantity
            )
        }
        // Kotlin's synthetic defaults constructor, used when processedQuantity was absent
        val localConstructorRef = this.constructorRef
            ?: ParcelItemsStatusUpdateRequestDtoItems::class.java.getDeclaredConstructor(String::class.java, DeliveryStatus::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Reached when the key was absent: mask -1 makes the constructor fall back to the default
        // for processedQuantity, and the trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "_id", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            processedQuantity,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ParcelItemsStatusUpdateRequestDtoItems?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        deliveryStatusAdapter.toJson(writer, value.status)
        // For a null processedQuantity the nullable adapter writes JSON null; whether the pair is
        // kept depends on the writer's serializeNulls setting.
        writer.name("processedQuantity")
        nullableIntAdapter.toJson(writer, value.processedQuantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParcelItemsStatusUpdateRequestDtoItems)"
}
