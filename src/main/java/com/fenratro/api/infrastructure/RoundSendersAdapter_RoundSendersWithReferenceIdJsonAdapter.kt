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
     * reference is required: a JSON null throws at Util.l and an absent field throws at Util.f. If
     * the field repeats, the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): RoundSendersAdapter.RoundSendersWithReferenceId {
        var reference: String? = null

        reader.o1()
        loop@ while (reader.hasNext()) {
            // options holds only reference, at index 0, which is the branch that reads it.
            when (reader.F(options)) {
                -1 -> {
                    reader.K()
                    reader.R()
                }
                0 -> reference = stringAdapter.fromJson(reader) ?:
                    throw Util.l("reference", "reference", reader).also { throw it }
            }
        }
        reader.J0()
        return RoundSendersAdapter.RoundSendersWithReferenceId(
            reference = reference ?: throw Util.f("reference", "reference", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoundSendersAdapter.RoundSendersWithReferenceId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.C("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.r()
    }

    /**
     * 69 is the exact length: 21 for "GeneratedJsonAdapter(", 47 for the nested type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("RoundSendersAdapter.RoundSendersWithReferenceId").append(')')
    }
}
