package com.fenratro.api.models

import com.google.android.gms.internal.mlkit_vision_barcode.a
import com.google.gson.internal.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundStepDispatcherRequiresDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoundStepDispatcherRequiresDto>() {
  private val options: JsonReader.Options = JsonReader.Options.a("scan")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.c(Boolean::class.java, emptySet(), "scan")

  /**
   * The only field is required, so there is no mask and no reflective constructor. The primary
   * constructor is always used.
   */
  override fun fromJson(reader: JsonReader): RoundStepDispatcherRequiresDto {
    var scan: Boolean? = null
    reader.o1()
    while (reader.hasNext()) {
      // Index 0 is "scan", the only name in options. -1 means any other key.
      when (reader.F(options)) {
        -1 -> {
          reader.K()
          reader.R()
        }
        0 -> {
          scan = booleanAdapter.fromJson(reader)
          // An explicit null throws here. A missing key throws when the result is built.
          if (scan == null) {
            throw Util.l("scan", "scan", reader)
          }
        }
      }
    }
    reader.J0()
    return RoundStepDispatcherRequiresDto(
      scan = scan ?: throw Util.f("scan", "scan", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RoundStepDispatcherRequiresDto?) {
    // A null value writes nothing here. Callers needing null use .nullSafe().
    if (value == null) {
      c.n("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.n()
    writer.C("scan")
    booleanAdapter.toJson(writer, value.scan)
    writer.r()
  }

  /**
   * 52 is the length of the string that follows.
   */
  override fun toString(): String = a.j(52, "GeneratedJsonAdapter(RoundStepDispatcherRequiresDto)")
}
