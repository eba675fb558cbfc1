/*
 * Reads and writes MetadataDescriptionDto as a JSON object with the keys text and lang. fromJson
 * collects both values into nullable locals in whatever order they arrive, skips unknown keys, and
 * constructs the DTO after the object closes. toJson rejects a null value and writes text, then
 * lang. String and Language values go through adapters obtained from Moshi, so the lang format
 * follows whatever Language adapter Moshi supplies.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataDescriptionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataDescriptionDto>() {
  /**
   * Positions 0 and 1 must line up with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "lang")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java, emptySet(),
      "lang")

  public override fun fromJson(reader: JsonReader): MetadataDescriptionDto {
    var text: String? = null
    var lang: Language? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> lang = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
      }
    }
    reader.endObject()
    // Throws if either key was absent; for example, {"text":"a"} fails here on lang.
    return MetadataDescriptionDto(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetadataDescriptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("lang")
    languageAdapter.toJson(writer, value_.lang)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MetadataDescriptionDto").append(')') }
}
