/*
 * Reads and writes ScanCrateRequestDto as a JSON object holding only barcode, which must be
 * present and non-null when reading. An absent key and a null value each throw, from different
 * points in fromJson.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScanCrateRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScanCrateRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("barcode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "barcode")

  override fun fromJson(reader: JsonReader): ScanCrateRequestDto {
    var barcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped together with their values, including whole nested objects or
          // arrays.
          reader.skipValue()
        }
        0 -> {
          barcode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("barcode", "barcode", reader)
        }
      }
    }
    reader.endObject()
    return ScanCrateRequestDto(
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScanCrateRequestDto?) {
    // A null argument throws, so callers writing nullable values must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.endObject()
  }

  /**
   * 41 = a 21-character prefix + a 19-character type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ScanCrateRequestDto").append(')') }
}
