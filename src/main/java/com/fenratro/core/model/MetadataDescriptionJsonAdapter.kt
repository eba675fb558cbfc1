/*
 * Reads and writes MetadataDescription as a JSON object with "text" and "lang", passing each value
 * to a String or Language adapter obtained from the given Moshi. fromJson scans the keys in any
 * order, skips unknown ones, and builds the object only once both values are known. toJson writes
 * text, then lang.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.Language

class MetadataDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataDescription>() {
    /**
     * Index 0 is "text" and index 1 is "lang", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "lang")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java, emptySet(), "lang")

    override fun fromJson(reader: JsonReader): MetadataDescription {
        reader.beginObject()
        var text: String? = null
        var lang: Language? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null in either field fails at once, and a repeated key keeps its last
                // value.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> lang = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
            }
        }
        reader.endObject()

        // For {"text":"x"} alone, lang is still null here, so a missing-property error is thrown.
        return MetadataDescription(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetadataDescription?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("lang")
        languageAdapter.toJson(writer, value_.lang)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MetadataDescription)"
}
