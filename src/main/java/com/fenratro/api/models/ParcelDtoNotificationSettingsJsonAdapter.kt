/*
 * Converts ParcelDtoNotificationSettings to and from a JSON object with keys email and sms, using
 * one shared Boolean adapter for both. Reading matches each key against a prebuilt options table,
 * skips unknown keys and keeps the last value of a repeated key. It builds the object only after
 * the closing brace. Writing emits both keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParcelDtoNotificationSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParcelDtoNotificationSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "sms")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "email")

  override fun fromJson(reader: JsonReader): ParcelDtoNotificationSettings {
    var email: Boolean? = null
    var sms: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email = booleanAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, unlike an absent key, which fails after
          // endObject.
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
        1 -> {
          sms = booleanAdapter.fromJson(reader)
          if (sms == null) {
            throw Util.unexpectedNull("sms", "sms", reader)
          }
        }
      }
    }
    reader.endObject()
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    }
    return ParcelDtoNotificationSettings(
        email = email,
        sms = sms ?: throw Util.missingProperty("sms", "sms", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParcelDtoNotificationSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    booleanAdapter.toJson(writer, value_.email)
    writer.name("sms")
    booleanAdapter.toJson(writer, value_.sms)
    writer.endObject()
  }

  /**
   * Capacity 51 is the exact length of the built string.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ParcelDtoNotificationSettings").append(')')
  }
}
