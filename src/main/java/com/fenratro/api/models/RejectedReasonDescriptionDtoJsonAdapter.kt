/*
 * Moshi JsonAdapter for RejectedReasonDescriptionDto. Both properties are required and have no
 * defaults, so fromJson needs no mask or reflective constructor. It collects lang and text, skips
 * unknown keys and builds the object directly. toJson writes both keys in order through their
 * delegate adapters.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RejectedReasonDescriptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RejectedReasonDescriptionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lang", "text")

    private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java, emptySet(),
            "lang")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    public override fun fromJson(reader: JsonReader): RejectedReasonDescriptionDto {
        var lang: Language? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either field fails at once, while a key that is absent
                    // entirely fails below at construction.
                    lang = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
                            reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                            reader)
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when both keys are missing the error names lang.
        return RejectedReasonDescriptionDto(
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * A null DTO is rejected rather than written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, `value_`: RejectedReasonDescriptionDto?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lang")
        languageAdapter.toJson(writer, `value_`.lang)
        writer.name("text")
        stringAdapter.toJson(writer, `value_`.text)
        writer.endObject()
    }

    public override fun toString(): String =
            buildString(50) { append("GeneratedJsonAdapter(RejectedReasonDescriptionDto)") }
}
