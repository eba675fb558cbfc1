/*
 * Reads and writes NotificationContentDto as a JSON object with four names, each handled by an
 * adapter fetched from Moshi once at construction. fromJson collects values in any order, skips
 * unknown names and calls the constructor directly, since every property is required and none has
 * a default. toJson writes all four names in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NotificationContentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationContentDto>() {
  /**
   * Indexes 0 to 3 here select the branches in fromJson, so this order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "language", "isDefault",
      "messages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  /**
   * Requested for the primitive boolean type, matching the non-null isDefault property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  private val listOfNotificationMessageDtoAdapter:
      JsonAdapter<List<NotificationMessageDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationMessageDto::class.java),
      emptySet(), "messages")

  override fun fromJson(reader: JsonReader): NotificationContentDto {
    var id: String? = null
    var language: Language? = null
    var isDefault: Boolean? = null
    var messages: List<NotificationMessageDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)

        2 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefault", reader)

        3 -> messages = listOfNotificationMessageDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messages", "messages", reader)

      }
    }
    reader.endObject()
    // Each property that never appeared throws missingProperty naming both the Kotlin and JSON
    // names, such as "id" and "_id"; one present as JSON null has already failed in the loop with
    // unexpectedNull.
    return NotificationContentDto(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationContentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("messages")
    listOfNotificationMessageDtoAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  /**
   * Capacity 44 equals the length of "GeneratedJsonAdapter(NotificationContentDto)": 21 + 22 + 1
   * characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NotificationContentDto").append(')') }
}
