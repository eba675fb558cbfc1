/*
 * Converts DeviceIdDto to and from a JSON object with the keys os and regid. os goes through the
 * SystemType adapter and regid through the String adapter. Both properties are required and
 * neither has a default, so fromJson calls the constructor directly, with no mask and no
 * reflection.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceIdDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceIdDto>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("DeviceIdDto").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("os", "regid")

  private val systemTypeAdapter: JsonAdapter<SystemType> = moshi.adapter(SystemType::class.java,
      emptySet(), "os")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "regid")

  override fun fromJson(reader: JsonReader): DeviceIdDto {
    var os: SystemType? = null
    var regid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not listed in options return -1 and are dropped along with their values. If a key
      // repeats, its last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          os = systemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        }
        1 -> {
          regid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regid", "regid", reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only here, after the whole object has been consumed.
    return DeviceIdDto(
        os = os ?: throw Util.missingProperty("os", "os", reader),
        regid = regid ?: throw Util.missingProperty("regid", "regid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceIdDto?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("os")
    systemTypeAdapter.toJson(writer, value_.os)
    writer.name("regid")
    stringAdapter.toJson(writer, value_.regid)
    writer.endObject()
  }
}
