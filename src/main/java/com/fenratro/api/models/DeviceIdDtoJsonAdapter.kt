package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * With no defaulted parameters there is no mask and no reflective constructor, so fromJson calls
 * DeviceIdDto directly.
 */
internal class DeviceIdDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceIdDto>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("DeviceIdDto").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.a("os", "regid")

  private val systemTypeAdapter: JsonAdapter<SystemType> = moshi.c(SystemType::class.java,
      emptySet(), "os")

  private val stringAdapter: JsonAdapter<String> = moshi.c(String::class.java, emptySet(),
      "regid")

  override fun fromJson(reader: JsonReader): DeviceIdDto {
    var os: SystemType? = null
    var regid: String? = null
    reader.o1()
    while (reader.hasNext()) {
      when (reader.F(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.K()
          reader.R()
        }
        0 -> {
          // A null os or regid throws at its key. A missing one throws after the loop.
          os = systemTypeAdapter.fromJson(reader) ?: throw Util.l("os", "os", reader)
        }
        1 -> {
          regid = stringAdapter.fromJson(reader) ?: throw Util.l("regid", "regid", reader)
        }
      }
    }
    reader.J0()
    return DeviceIdDto(
        os = os ?: throw Util.f("os", "os", reader),
        regid = regid ?: throw Util.f("regid", "regid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceIdDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order: "os", then "regid".
    writer.n()
    writer.C("os")
    systemTypeAdapter.toJson(writer, value_.os)
    writer.C("regid")
    stringAdapter.toJson(writer, value_.regid)
    writer.r()
  }
}
