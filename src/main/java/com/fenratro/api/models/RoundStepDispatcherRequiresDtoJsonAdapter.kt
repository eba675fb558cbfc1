/*
 * Reads and writes RoundStepDispatcherRequiresDto as a one-key JSON object, delegating the value
 * to a Boolean adapter obtained from Moshi once at construction.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundStepDispatcherRequiresDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoundStepDispatcherRequiresDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scan")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "scan")

  /**
   * Unknown keys are skipped, and a repeated scan keeps its last value. An explicit null fails
   * immediately, and a missing scan fails after endObject. Unlike RoundPreviewDtoJsonAdapter there
   * is no mask or defaults-constructor path, so the primary constructor is the only route.
   */
  override fun fromJson(reader: JsonReader): RoundStepDispatcherRequiresDto {
    var scan: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          scan = booleanAdapter.fromJson(reader)
          if (scan == null) {
            throw Util.unexpectedNull("scan", "scan", reader)
          }
        }
      }
    }
    reader.endObject()
    return RoundStepDispatcherRequiresDto(
      scan = scan ?: throw Util.missingProperty("scan", "scan", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RoundStepDispatcherRequiresDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scan")
    booleanAdapter.toJson(writer, value.scan)
    writer.endObject()
  }

  /**
   * 52 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(RoundStepDispatcherRequiresDto)") }
}
