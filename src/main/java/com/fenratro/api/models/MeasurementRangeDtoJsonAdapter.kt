/*
 * Converts MeasurementRangeDto to and from a JSON object with the keys min, max and type. fromJson
 * reads the fields in any order into nullable locals and ignores unknown keys. It builds the
 * object only after every key has appeared with a non-null value. toJson writes the three keys in
 * a fixed order. In both directions the values go through the double and string adapters taken
 * from the Moshi instance at construction.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MeasurementRangeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MeasurementRangeDto>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is min, 1 is max and 2 is
   * type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "type")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "min")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): MeasurementRangeDto {
    var min: Double? = null
    var max: Double? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once, while a key that never appears is caught later,
        // when the object is built.
        0 -> min = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        1 -> max = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
      }
    }
    reader.endObject()
    return MeasurementRangeDto(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max ?: throw Util.missingProperty("max", "max", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MeasurementRangeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    doubleAdapter.toJson(writer, value_.min)
    writer.name("max")
    doubleAdapter.toJson(writer, value_.max)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MeasurementRangeDto").append(')') }
}
