/*
 * Converts FenratroCookie to and from JSON. name, value and domain are required strings, and
 * secure is a boolean that reads as false when the key is absent. fromJson skips unknown keys and
 * throws on a missing required string. It also throws on a JSON null for any of the four keys.
 */
package com.fenratro.core.api.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FenratroCookieJsonAdapter(moshi: Moshi) : JsonAdapter<FenratroCookie>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "domain", "secure")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * In Kotlin, Boolean::class.java is the primitive boolean type, so Moshi supplies its
     * primitive boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "secure")

    override fun fromJson(reader: JsonReader): FenratroCookie {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        var domain: String? = null
        // Starting at false is what makes an absent secure key mean not secure, while an absent
        // string key throws below.
        var secure = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                2 -> domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain", "domain", reader)
                3 -> secure = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secure", "secure", reader)
            }
        }
        reader.endObject()

        // secure needs no check here because it was never nullable.
        return FenratroCookie(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value_", "value", reader),
            domain = domain ?: throw Util.missingProperty("domain", "domain", reader),
            secure = secure
        )
    }

    override fun toJson(writer: JsonWriter, value_: FenratroCookie?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("domain")
        stringAdapter.toJson(writer, value_.domain)
        writer.name("secure")
        booleanAdapter.toJson(writer, value_.secure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FenratroCookie)"
}
