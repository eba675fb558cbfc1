/*
 * Reads and writes RoundVehicleDto as a JSON object with one required string, name. Unknown keys
 * are skipped, and both a missing name and a JSON null name end reading with an exception.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundVehicleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoundVehicleDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): RoundVehicleDto {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated name key overwrites the earlier value, so the last one wins.
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
      }
    }
    reader.endObject()
    return RoundVehicleDto(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoundVehicleDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 37 = a 21-character prefix + a 15-character type name + 1 parenthesis, the exact result
   * length.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RoundVehicleDto").append(')') }
}
