/*
 * Maps MetadataDescription to and from a JSON object keyed by text and lang. Parsing loops over
 * the object's names, stores each recognized value, and requires both to be present and non-null
 * before it builds the instance. Serializing writes text and then lang through the string and
 * Language adapters resolved from Moshi when the adapter is created.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataDescriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataDescription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "lang")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java, emptySet(),
      "lang")

  public override fun fromJson(reader: JsonReader): MetadataDescription {
    var text: String? = null
    var lang: Language? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names outside options, so an extra key such as "id" is skipped
      // together with its value.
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
    return MetadataDescription(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetadataDescription?) {
    // Nullable values must be wrapped with nullSafe(); a null reaching this point is an error
    // rather than a JSON null.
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

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MetadataDescription").append(')') }
}
