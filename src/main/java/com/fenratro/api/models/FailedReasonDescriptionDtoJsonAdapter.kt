/*
 * Converts FailedReasonDescriptionDto to and from a JSON object whose "_id", "lang" and "text" are
 * all required. fromJson reads the three names into nullable locals, throws on an explicit null
 * and skips unknown names. After the object ends, it throws if any of the three never appeared.
 * With no optional properties, it needs no bit mask or reflective constructor. toJson writes the
 * three names in the same order, with the Kotlin property id written under "_id".
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FailedReasonDescriptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FailedReasonDescriptionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "lang",
        "text"
    )

    /**
     * One string adapter serves both id and text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val languageAdapter: JsonAdapter<Language> =
        moshi.adapter(Language::class.java, emptySet(), "lang")

    override fun fromJson(reader: JsonReader): FailedReasonDescriptionDto? {
        var id: String? = null
        var lang: Language? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON name is "_id", but errors report the property as "id", matching the
                // Kotlin property name.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> lang = languageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "lang",
                                "lang",
                                reader
                        )
                2 -> text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "text",
                                "text",
                                reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing checks run in the order id, lang, text, so when several are absent the error
        // names the first of them.
        return FailedReasonDescriptionDto(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FailedReasonDescriptionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("lang")
        languageAdapter.toJson(writer, value_.lang)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * The capacity 48 equals the length of "GeneratedJsonAdapter(FailedReasonDescriptionDto)": 21
     * plus 26 plus 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FailedReasonDescriptionDto").append(')')
    }
}
