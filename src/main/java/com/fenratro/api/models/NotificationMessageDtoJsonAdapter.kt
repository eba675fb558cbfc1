/*
 * Converts NotificationMessageDto to and from a JSON object with keys _id, mode and content, each
 * value handled by an adapter from Moshi. fromJson reads keys in any order and skips unknown ones.
 * A bit mask records whether content appeared. If it did, the primary constructor builds the
 * object; if not, a default-arguments constructor found by reflection and kept in constructorRef
 * builds it. toJson writes the three keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationMessageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationMessageDto>() {
    /**
     * selectName returns each name's index here, so this order must match the when branches below:
     * 0 is _id, 1 is mode and 2 is content.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "mode", "content")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val notificationDeliveryTypeAdapter: JsonAdapter<NotificationDeliveryType> =
        moshi.adapter(NotificationDeliveryType::class.java, emptySet(), "mode")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<NotificationMessageDto>? = null

    override fun fromJson(reader: JsonReader): NotificationMessageDto {
        reader.beginObject()
        var id: String? = null
        var mode: NotificationDeliveryType? = null
        var content: String? = null
        // All bits start set, and reading content clears bit 2 (value 4); a bit still set tells
        // the default-arguments constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for _id fails here, while a missing _id fails only
                    // after the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }

                1 -> {
                    mode = notificationDeliveryTypeAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                }

                2 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is passed as null instead
                    // of being replaced by the default.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is -1 with bit 2 cleared, meaning content was present; input without content
        // leaves the mask at -1 and takes the reflective path.
        if (mask == 0xFFFFFFFB.toInt()) {
            return NotificationMessageDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
                content = content,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            NotificationMessageDto::class.java.getDeclaredConstructor(
                String::class.java,
                NotificationDeliveryType::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                mode ?: throw Util.missingProperty("mode", "mode", reader),
                content,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationMessageDto?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("mode")
        notificationDeliveryTypeAdapter.toJson(writer, value_.mode)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length: 21 characters of prefix, 22 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NotificationMessageDto")
        append(')')
    }
}
