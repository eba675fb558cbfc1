/*
 * Converts between JSON and a requirements object with optional pickup, delivery, service and
 * other parts, passing each value to a Moshi adapter built once in the constructor. Reading
 * accepts keys in any order, leaves absent keys null and skips unknown ones, while writing emits
 * all four keys in a fixed order.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskRequiresDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCreateTaskRequiresDto>() {
    /**
     * Each name's position here is the index selectName returns, so the when arms below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pickup", "delivery", "service", "other")

    private val pickupAdapter: JsonAdapter<SfsCreateTaskPickupRequiresDto?> =
        moshi.adapter(SfsCreateTaskPickupRequiresDto::class.java, emptySet(), "pickup")

    private val deliveryAdapter: JsonAdapter<SfsCreateTaskDeliveryRequiresDto?> =
        moshi.adapter(SfsCreateTaskDeliveryRequiresDto::class.java, emptySet(), "delivery")

    private val serviceAdapter: JsonAdapter<SfsCreateTaskServiceRequiresDto?> =
        moshi.adapter(SfsCreateTaskServiceRequiresDto::class.java, emptySet(), "service")

    private val otherAdapter: JsonAdapter<SfsCreateTaskOtherRequiresDto?> =
        moshi.adapter(SfsCreateTaskOtherRequiresDto::class.java, emptySet(), "other")

    override fun fromJson(reader: JsonReader): SfsCreateTaskRequiresDto {
        reader.beginObject()
        var pickup: SfsCreateTaskPickupRequiresDto? = null
        var delivery: SfsCreateTaskDeliveryRequiresDto? = null
        var service: SfsCreateTaskServiceRequiresDto? = null
        var other: SfsCreateTaskOtherRequiresDto? = null
        while (reader.hasNext()) {
            val selectIndex = reader.selectName(options)
            when (selectIndex) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // here before its value, which makes unknown keys harmless.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites this one, so the last occurrence
                // wins.
                0 -> pickup = pickupAdapter.fromJson(reader)
                1 -> delivery = deliveryAdapter.fromJson(reader)
                2 -> service = serviceAdapter.fromJson(reader)
                3 -> other = otherAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskRequiresDto(pickup, delivery, service, other)
}

    override fun toJson(writer: JsonWriter, value: SfsCreateTaskRequiresDto?) {
        if (value == null) {
            // Callers that may hold a null value must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its field is null.
        writer.name("pickup")
        pickupAdapter.toJson(writer, value.pickup)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value.delivery)
        writer.name("service")
        serviceAdapter.toJson(writer, value.service)
        writer.name("other")
        otherAdapter.toJson(writer, value.other)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact result length: 21 characters of prefix, 24 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskRequiresDto").append(')')
    }
}
