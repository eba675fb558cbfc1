/*
 * Converts a ControlParameterReadingDto to and from a JSON object with eight required fields,
 * where the "_id" key fills the id property. fromJson reads the object once, matches each key
 * against the options table and parses it with one of two shared child adapters. It builds the DTO
 * only after the object is closed and every slot is filled. toJson writes the same eight keys back
 * in a fixed order. Both directions use adapters resolved once in the constructor, so the Moshi
 * instance must be able to supply String and Double adapters.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ControlParameterReadingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ControlParameterReadingDto>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "controlParameterId",
      "entityType", "entityId", "value", "readingMethod", "event", "timestamp")

  /**
   * This one String adapter serves all seven string properties, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): ControlParameterReadingDto {
    var id: String? = null
    var controlParameterId: String? = null
    var entityType: String? = null
    var entityId: String? = null
    var value__: Double? = null
    var readingMethod: String? = null
    var event: String? = null
    var timestamp: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, because each branch simply reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once and names both the Kotlin property and the JSON key:
        // "_id": null reports id and _id.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> controlParameterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlParameterId",
            "controlParameterId", reader)
        2 -> entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType", "entityType",
            reader)
        3 -> entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId", "entityId", reader)
        4 -> value__ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        5 -> readingMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readingMethod",
            "readingMethod", reader)
        6 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
        7 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
            reader)
      }
    }
    reader.endObject()
    // Keys that never appeared still hold null here and fail as missing, so a key that is present
    // but null gives a different error from an absent key.
    return ControlParameterReadingDto(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        controlParameterId = controlParameterId ?: throw Util.missingProperty("controlParameterId", "controlParameterId", reader),
        entityType = entityType ?: throw Util.missingProperty("entityType", "entityType", reader),
        entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader),
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        readingMethod = readingMethod ?: throw Util.missingProperty("readingMethod", "readingMethod", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ControlParameterReadingDto?) {
    if (value_ == null) {
      // A null DTO is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("controlParameterId")
    stringAdapter.toJson(writer, value_.controlParameterId)
    writer.name("entityType")
    stringAdapter.toJson(writer, value_.entityType)
    writer.name("entityId")
    stringAdapter.toJson(writer, value_.entityId)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.name("readingMethod")
    stringAdapter.toJson(writer, value_.readingMethod)
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  /**
   * The capacity 48 is the exact length of the result: 21 characters of prefix, 26 of class name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
          append("GeneratedJsonAdapter(").append("ControlParameterReadingDto").append(')')
        }
}
