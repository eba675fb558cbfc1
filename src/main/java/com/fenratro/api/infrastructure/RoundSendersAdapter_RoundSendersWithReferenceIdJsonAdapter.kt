/*
 * Reads and writes RoundSendersAdapter.RoundSendersWithReferenceId in the generated-adapter style.
 * It walks a single object, ignores keys other than reference and requires reference to be a
 * non-null string. The string adapter comes from the Moshi instance passed to the constructor.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundSendersAdapter_RoundSendersWithReferenceIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundSendersAdapter.RoundSendersWithReferenceId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reference")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reference"
    )

    /**
     * reference is required: a JSON null throws at Util.unexpectedNull and an absent field throws at Util.missingProperty. If
     * the field repeats, the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): RoundSendersAdapter.RoundSendersWithReferenceId {
        var reference: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // An unknown key needs both skipName and skipValue so the loop lands on the next key.
            // For example, {"id":7,"reference":"r1"} yields reference r1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> reference = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("reference", "reference", reader).also { throw it }
            }
        }
        reader.endObject()
        return RoundSendersAdapter.RoundSendersWithReferenceId(
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader)
        )
    }

    /**
     * Writing requires a non-null value, and the written object always holds exactly the reference
     * key.
     */
    override fun toJson(writer: JsonWriter, value_: RoundSendersAdapter.RoundSendersWithReferenceId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.endObject()
    }

    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("RoundSendersAdapter.RoundSendersWithReferenceId").append(')')
    }
}
