/*
 * Reads and writes NotificationDto as a JSON object through Moshi, using one sub-adapter per field
 * taken from the Moshi instance at construction. fromJson walks the keys in any order, rejects
 * explicit nulls for the five required fields, and tracks in mask0 which of the two defaultable
 * fields, name and trigger, were seen. After the object closes, a missing required field raises an
 * error. The object is built directly when both optional fields appeared, and otherwise through
 * the reflective default-argument constructor, which is cached for later calls. toJson writes
 * every field back under its JSON key.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NotificationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationDto>() {
    /**
     * The key order here fixes the indexes that selectName returns, and the when branches in
     * fromJson rely on them, so reordering one means renumbering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "deliveryType",
        "notificationType", "contents", "data", "name", "trigger")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val notificationDeliveryTypeAdapter: JsonAdapter<NotificationDeliveryType> =
        moshi.adapter(NotificationDeliveryType::class.java, emptySet(), "deliveryType")

    private val notificationTypeAdapter: JsonAdapter<NotificationType> =
        moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

    private val listOfNotificationContentDtoAdapter:
            JsonAdapter<List<NotificationContentDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        NotificationContentDto::class.java), emptySet(), "contents")

    private val notificationDtoDataAdapter: JsonAdapter<NotificationDtoData> =
        moshi.adapter(NotificationDtoData::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableNotificationTriggerAdapter: JsonAdapter<NotificationTrigger?> =
        moshi.adapter(NotificationTrigger::class.java, emptySet(), "trigger")

    @Volatile
    private var constructorRef: Constructor<NotificationDto>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(NotificationDto)"

    public override fun fromJson(reader: JsonReader): NotificationDto {
        var id: String? = null
        var deliveryType: NotificationDeliveryType? = null
        var notificationType: NotificationType? = null
        var contents: List<NotificationContentDto>? = null
        var data: NotificationDtoData? = null
        var name: String? = null
        var trigger: NotificationTrigger? = null
        // Bits 5 and 6 match the positions of name and trigger in the constructor, and a set bit
        // means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for keys not in options, and such keys are skipped with their
            // values; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, before the end of the
                    // object is reached.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    deliveryType = notificationDeliveryTypeAdapter.fromJson(reader)
                    if (deliveryType == null) {
                        throw Util.unexpectedNull("deliveryType", "deliveryType", reader)
                    }
                }
                2 -> {
                    notificationType = notificationTypeAdapter.fromJson(reader)
                    if (notificationType == null) {
                        throw Util.unexpectedNull("notificationType", "notificationType", reader)
                    }
                }
                3 -> {
                    contents = listOfNotificationContentDtoAdapter.fromJson(reader)
                    if (contents == null) {
                        throw Util.unexpectedNull("contents", "contents", reader)
                    }
                }
                4 -> {
                    data = notificationDtoDataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 5 (0x20) marks name as given even when the JSON value is null,
                    // so null is passed instead of the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    trigger = nullableNotificationTriggerAdapter.fromJson(reader)
                    // 0xffffffbf clears bit 6 (0x40) for trigger in the same way.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // With both keys present, clearing 0x20 and 0x40 from -1 leaves 0xffffff9f and the plain
        // constructor is used; missing required fields still throw missingProperty.
        return if (mask0 == 0xffffff9f.toInt()) {
            NotificationDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                deliveryType = deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType", reader),
                notificationType = notificationType ?: throw Util.missingProperty("notificationType",
                    "notificationType", reader),
                contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                name = name,
                trigger = trigger
            )
        } else {
            // Reached when name or trigger was absent: for example, no trigger key leaves bit 6
            // set, so the constructor fills trigger with its default.
            val localConstructorRef = this.constructorRef ?:
            NotificationDto::class.java.getDeclaredConstructor(String::class.java,
                NotificationDeliveryType::class.java, NotificationType::class.java,
                List::class.java, NotificationDtoData::class.java, String::class.java,
                NotificationTrigger::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Passes all seven values plus mask0 and a null marker, matching the parameter list
            // looked up above.
            localConstructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType", reader),
                notificationType ?: throw Util.missingProperty("notificationType", "notificationType", reader),
                contents ?: throw Util.missingProperty("contents", "contents", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                name,
                trigger,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: NotificationDto?) {
        // Only non-null values are handled; a null must go through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("deliveryType")
        notificationDeliveryTypeAdapter.toJson(writer, value.deliveryType)
        writer.name("notificationType")
        notificationTypeAdapter.toJson(writer, value.notificationType)
        writer.name("contents")
        listOfNotificationContentDtoAdapter.toJson(writer, value.contents)
        writer.name("data")
        notificationDtoDataAdapter.toJson(writer, value.data)
        // name and trigger are written even when null, and whether the key survives depends on the
        // writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("trigger")
        nullableNotificationTriggerAdapter.toJson(writer, value.trigger)
        writer.endObject()
    }
}
