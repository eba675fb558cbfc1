/*
 * Converts RejectedReasonDescription to and from a two-key JSON object, handing language and text
 * to adapters from the supplied Moshi. Reading accepts the keys in any order and skips unknown
 * ones. It builds the object only after the whole JSON object is consumed, so both keys are
 * required and neither may be null. Writing emits language first, then text.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.Language

class RejectedReasonDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<RejectedReasonDescription>() {

    /**
     * Index 0 is language and index 1 is text, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "language",
        "text"
    )

    private val languageAdapter: JsonAdapter<Language> = moshi.adapter(
        Language::class.java,
        emptySet(), "language"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )

    override fun fromJson(reader: JsonReader): RejectedReasonDescription {
        var language: Language? = null
        var text: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws immediately, before the rest of the object is
                    // read.
                    language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
            }
        }
        reader.endObject()

        // A key absent from the input throws missingProperty here. For example, {"text":"x"} fails
        // on language.
        return RejectedReasonDescription(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RejectedReasonDescription?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length of GeneratedJsonAdapter(RejectedReasonDescription).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RejectedReasonDescription").append(')')
    }
}
