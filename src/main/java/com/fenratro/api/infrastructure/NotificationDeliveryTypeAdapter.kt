/*
 * Maps NotificationDeliveryType to and from JSON strings, and passes JSON null through unchanged
 * in both directions.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.fenratro.api.models.NotificationDeliveryType

class NotificationDeliveryTypeAdapter :JsonAdapter<NotificationDeliveryType?>() {
    override fun fromJson(reader: JsonReader): NotificationDeliveryType? {
        if (reader.peek() == JsonReader.Token.NULL)
            return reader.nextNull()

        // Matching ignores case, so "sms" gives SMS, and any unrecognised string falls back to
        // UNKNOWN instead of throwing.
        return when (reader.nextString().uppercase()) {
            "SMS" -> NotificationDeliveryType.SMS
            "BOTH" -> NotificationDeliveryType.BOTH
            "EMAIL" -> NotificationDeliveryType.EMAIL
            "UNKNOWN" -> NotificationDeliveryType.UNKNOWN
            else -> NotificationDeliveryType.UNKNOWN
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationDeliveryType?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Writes the constant's value property rather than its name.
        writer.value(value.value)
    }
}
