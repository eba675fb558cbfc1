/*
 * Converts ParcelItemLogDto to and from a JSON object with keys "to" and "when", passing each
 * value to an adapter taken from the Moshi instance at construction. Reading accepts the keys in
 * any order, skips unknown keys, rejects a JSON null for either key and throws if either key is
 * absent. Writing always emits both keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

class ParcelItemLogDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParcelItemLogDto>() {
    /**
     * Index order here must match the branches in fromJson: "to" is 0 and "when" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to", "when")

    private val deliveryStatusAdapter: JsonAdapter<DeliveryStatus> =
        moshi.adapter(DeliveryStatus::class.java, emptySet(), "to")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "when")

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(ParcelItemLogDto)") }

    override fun fromJson(reader: JsonReader): ParcelItemLogDto {
        // Both locals start null, so a null after the loop means the key never appeared. A
        // repeated key overwrites the earlier value.
        var deliveryStatusAdapterResult: DeliveryStatus? = null
        var offsetDateTimeAdapterResult: OffsetDateTime? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // unknown fields are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryStatusAdapterResult =
                        deliveryStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("to", "to", reader)
                }
                1 -> {
                    offsetDateTimeAdapterResult =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("when_", "when", reader)
                }
            }
        }

        reader.endObject()

        // Missing-key errors are raised only after endObject, once the whole object has been
        // consumed.
        return ParcelItemLogDto(
            to = deliveryStatusAdapterResult ?: throw Util.missingProperty("to", "to", reader),
            `when` = offsetDateTimeAdapterResult ?: throw Util.missingProperty("when_", "when", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ParcelItemLogDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        deliveryStatusAdapter.toJson(writer, value_.to)
        writer.name("when")
        offsetDateTimeAdapter.toJson(writer, value_.`when`)
        writer.endObject()
    }
}
