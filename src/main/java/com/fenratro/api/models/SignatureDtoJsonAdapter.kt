/*
 * Converts SignatureDto to and from a JSON object with one required string key, picture, and
 * ignores any other keys when reading. There are no optional parameters, so there is no default
 * mask and the primary constructor is called directly.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignatureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignatureDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("picture")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "picture")

  override fun fromJson(reader: JsonReader): SignatureDto {
    var picture: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          picture = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here. A missing key fails only after the whole object has
          // been read, at the constructor call.
          if (picture == null) {
            throw Util.unexpectedNull("picture", "picture", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignatureDto(
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SignatureDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("picture")
    stringAdapter.toJson(writer, value.picture)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(SignatureDto)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SignatureDto").append(')')
    }
}
