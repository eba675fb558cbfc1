/*
 * Reads and writes RoundDtoRequiresScanHub JSON objects, sharing one boolean adapter for both
 * "start" and "end". Both keys must be present with non-null values, otherwise fromJson throws
 * before returning anything.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundDtoRequiresScanHubJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoundDtoRequiresScanHub>() {
  /**
   * Index 0 maps to "start" and 1 to "end" in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "start")

  override fun fromJson(reader: JsonReader): RoundDtoRequiresScanHub? {
    var start: Boolean? = null
    var end: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, so {"start":true,"end":false,"x":1} still parses.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws unexpectedNull immediately, while a missing key is caught afterwards
        // by missingProperty; {"start":true} fails on "end" at construction.
        0 -> start = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        1 -> end = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
      }
    }
    reader.endObject()
    return RoundDtoRequiresScanHub(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoundDtoRequiresScanHub?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    booleanAdapter.toJson(writer, value_.start)
    writer.name("end")
    booleanAdapter.toJson(writer, value_.end)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RoundDtoRequiresScanHub").append(')') }
}
