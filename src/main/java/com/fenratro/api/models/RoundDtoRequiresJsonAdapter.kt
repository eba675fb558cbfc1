/*
 * Converts RoundDtoRequires to and from JSON, handing the boolean to a Moshi boolean adapter and
 * the nested scanHub object to whatever adapter Moshi resolves for RoundDtoRequiresScanHub.
 * fromJson collects both values as nullables while scanning keys. It builds the object only after
 * endObject, once it can tell which keys were absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundDtoRequiresJsonAdapter(moshi: Moshi) : JsonAdapter<RoundDtoRequires>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dispatcherSignature",
      "scanHub")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "dispatcherSignature")

  private val roundDtoRequiresScanHubAdapter: JsonAdapter<RoundDtoRequiresScanHub> =
      moshi.adapter(RoundDtoRequiresScanHub::class.java, emptySet(), "scanHub")

  override fun fromJson(reader: JsonReader): RoundDtoRequires? {
    var dispatcherSignature: Boolean? = null
    var scanHub: RoundDtoRequiresScanHub? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here at once with unexpectedNull; a repeated key just
        // overwrites the earlier value.
        0 -> dispatcherSignature = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dispatcherSignature", "dispatcherSignature", reader)
        1 -> scanHub = roundDtoRequiresScanHubAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("scanHub", "scanHub", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which becomes a missingProperty error,
    // since neither field has a default.
    return RoundDtoRequires(
        dispatcherSignature = dispatcherSignature ?: throw Util.missingProperty("dispatcherSignature",
            "dispatcherSignature", reader),
        scanHub = scanHub ?: throw Util.missingProperty("scanHub", "scanHub", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoundDtoRequires?) {
    // Writing null is refused; callers who need null output must use the nullSafe() wrapper named
    // in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dispatcherSignature")
    booleanAdapter.toJson(writer, value_.dispatcherSignature)
    writer.name("scanHub")
    roundDtoRequiresScanHubAdapter.toJson(writer, value_.scanHub)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {append("GeneratedJsonAdapter(").append("RoundDtoRequires").append(')') }
}
