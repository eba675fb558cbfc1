/*
 * Converts SfsCustomerDto to and from JSON with Moshi, giving each field to an adapter built once
 * from the supplied Moshi instance. Reading accepts keys in any order, matches each against a
 * fixed option list, fills one local per field and skips unknown keys. Only after the object
 * closes does it require id, by, contact and address. Writing emits all six keys in one fixed
 * order through the same field adapters.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskNotificationSettingsDto

class SfsCustomerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsCustomerDto>() {
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "by", "contact", "address",
        "notificationSettings", "instructions")

    /**
     * Shared by the required id and by fields; when it returns null for a JSON null, the callers
     * turn that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val sfsCustomerContactDtoAdapter: JsonAdapter<SfsCustomerContactDto> =
        moshi.adapter(SfsCustomerContactDto::class.java, emptySet(), "contact")

    private val sfsCustomerAddressDtoAdapter: JsonAdapter<SfsCustomerAddressDto> =
        moshi.adapter(SfsCustomerAddressDto::class.java, emptySet(), "address")

    /**
     * Declared nullable so an absent or null notificationSettings simply leaves the field null.
     */
    private val nullableSfsCreateTaskNotificationSettingsDtoAdapter:
            JsonAdapter<SfsCreateTaskNotificationSettingsDto?> =
        moshi.adapter(SfsCreateTaskNotificationSettingsDto::class.java, emptySet(),
            "notificationSettings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "instructions")

    override fun toString(): String = "GeneratedJsonAdapter(SfsCustomerDto)"

    override fun fromJson(reader: JsonReader): SfsCustomerDto {
        reader.beginObject()
        var id: String? = null
        var by_: String? = null
        var contact: SfsCustomerContactDto? = null
        var address: SfsCustomerAddressDto? = null
        var notificationSettings: SfsCreateTaskNotificationSettingsDto? = null
        var instructions: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    by_ = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("by_", "by", reader)
                }
                2 -> {
                    contact = sfsCustomerContactDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull("contact", "contact", reader)
                }
                3 -> {
                    address = sfsCustomerAddressDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull("address", "address", reader)
                }
                // Optional fields treat an explicit null and an absent key alike; both end up null
                // in the result.
                4 -> notificationSettings =
                    nullableSfsCreateTaskNotificationSettingsDtoAdapter.fromJson(reader)
                5 -> instructions = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after endObject, so a missing one raises an error
        // naming both the property and the JSON key; for example, an object without "address"
        // fails even when every other key is present.
        return SfsCustomerDto(
            id = id ?: throw missingProperty("id", "id", reader),
            by = by_ ?: throw missingProperty("by_", "by", reader),
            contact = contact ?: throw missingProperty("contact", "contact", reader),
            address = address ?: throw missingProperty("address", "address", reader),
            notificationSettings = notificationSettings,
            instructions = instructions
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCustomerDto?) {
        if (value_ == null) {
            // The root value must be non-null; a nullSafe() wrapper is what lets callers write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("by")
        stringAdapter.toJson(writer, value_.by)
        writer.name("contact")
        sfsCustomerContactDtoAdapter.toJson(writer, value_.contact)
        writer.name("address")
        sfsCustomerAddressDtoAdapter.toJson(writer, value_.address)
        // Null optional values still go through the nullable adapter; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("notificationSettings")
        nullableSfsCreateTaskNotificationSettingsDtoAdapter.toJson(writer,
            value_.notificationSettings)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }
}
