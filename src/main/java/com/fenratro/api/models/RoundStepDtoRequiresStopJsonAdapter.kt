package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The only field has no default, so there is no mask and no cached constructor. The constructor is
 * called directly.
 */
class RoundStepDtoRequiresStopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundStepDtoRequiresStop>() {
    private val options: JsonReader.Options = JsonReader.Options.a("onSite")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.c(Boolean::class.javaPrimitiveType!!, emptySet(), "onSite")

    override fun fromJson(reader: JsonReader): RoundStepDtoRequiresStop {
        reader.o1()
        var onSite: Boolean? = null
        while (reader.hasNext()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.K()
                    reader.R()
                }

                0 -> {
                    onSite = booleanAdapter.fromJson(reader)
                    // An onSite value that reads as null fails here. A missing onSite key fails
                    // after the loop.
                    if (onSite == null) throw Util.l("onSite", "onSite", reader)
                }
            }
        }
        reader.J0()
        return RoundStepDtoRequiresStop(
            onSite ?: throw Util.f("onSite", "onSite", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoundStepDtoRequiresStop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // onSite is written on every call.
        writer.n()
        writer.C("onSite")
        booleanAdapter.toJson(writer, value_.onSite)
        writer.r()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundStepDtoRequiresStop)"
}
