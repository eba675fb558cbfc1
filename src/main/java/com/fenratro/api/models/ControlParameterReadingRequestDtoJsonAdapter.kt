/*
 * Converts a ControlParameterReadingRequestDto to and from a JSON object whose seven keys are all
 * required and non-null. fromJson collects each matched key into a nullable local and skips keys
 * it does not know. It builds the DTO after endObject, so a missing key is reported only once the
 * whole object has been read. toJson writes all seven keys in the declared order through the same
 * two child adapters, which are resolved once from the Moshi instance.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ControlParameterReadingRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ControlParameterReadingRequestDto>() {
  /**
   * The branch numbers in fromJson are positions in this list: "value" is 3 and "timestamp" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("controlParameterId", "entityType",
      "entityId", "value", "readingMethod", "event", "timestamp")

  /**
   * This String adapter is shared by all six string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "controlParameterId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): ControlParameterReadingRequestDto {
    var controlParameterId: String? = null
    var entityType: String? = null
    var entityId: String? = null
    var value__: Double? = null
    var readingMethod: String? = null
    var event: String? = null
    var timestamp: String? = null
    reader.beginObject()
    // Unknown keys are skipped, so extra fields sent by a server do not cause a failure.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> controlParameterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlParameterId",
            "controlParameterId", reader)
        1 -> entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType", "entityType",
            reader)
        2 -> entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId", "entityId", reader)
        // A value key set to JSON null throws here, and the error names the local value__ together
        // with the JSON key "value".
        3 -> value__ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        4 -> readingMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readingMethod",
            "readingMethod", reader)
        5 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
        6 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
            reader)
      }
    }
    reader.endObject()
    // Any key still null at this point was absent from the object, and the first such property in
    // argument order raises the missing-property error.
    return ControlParameterReadingRequestDto(
        controlParameterId = controlParameterId ?: throw Util.missingProperty("controlParameterId", "controlParameterId", reader),
        entityType = entityType ?: throw Util.missingProperty("entityType", "entityType", reader),
        entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader),
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        readingMethod = readingMethod ?: throw Util.missingProperty("readingMethod", "readingMethod", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ControlParameterReadingRequestDto?) {
    if (value_ == null) {
      // The adapter cannot write a null root.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
   * 55 is the exact length of the result: 21 characters of prefix, 33 of class name and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
          append("GeneratedJsonAdapter(").append("ControlParameterReadingRequestDto").append(')')
        }
}
