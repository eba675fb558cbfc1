/*
 * Converts between SfsCreateTaskNotificationSettingsDto and a JSON object with optional "sms" and
 * "email" booleans. fromJson fills each flag from its key, leaves absent ones null and skips
 * unknown keys. toJson writes both keys back, sms first.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskNotificationSettingsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskNotificationSettingsDto>() {

    /**
     * Order matters: selectName returns 0 for "sms" and 1 for "email", matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sms","email")

    /**
     * One boxed-Boolean adapter serves both fields because they share a type, and a JSON null
     * decodes to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sms")

    override fun fromJson(reader: JsonReader): SfsCreateTaskNotificationSettingsDto {
        var sms: Boolean? = null
        var email: Boolean? = null

        reader.beginObject()
        // Example: {"email":true,"push":false} yields sms = null, email = true, and the push entry
        // is skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sms = nullableBooleanAdapter.fromJson(reader)
                1 -> email = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCreateTaskNotificationSettingsDto(
            sms = sms,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskNotificationSettingsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sms")
        nullableBooleanAdapter.toJson(writer, value_.sms)
        writer.name("email")
        nullableBooleanAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsCreateTaskNotificationSettingsDto)"
}
