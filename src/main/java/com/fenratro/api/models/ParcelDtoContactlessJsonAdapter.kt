package com.fenratro.api.models

import com.google.android.gms.internal.mlkit_vision_barcode.a
import com.google.gson.internal.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParcelDtoContactlessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParcelDtoContactless>() {

    private val options: JsonReader.Options = JsonReader.Options.a("pin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.c(String::class.java, emptySet(), "pin")

    override fun fromJson(reader: JsonReader): ParcelDtoContactless {
        reader.o1()
        var pin: String? = null
        while (reader.hasNext()) {
            // The index follows the order of names in options: 0 is pin and -1 is any other name.
            when (reader.F(options)) {
                -1 -> {
                    reader.K()
                    reader.R()
                }

                0 -> {
                    // An explicit JSON null for pin is rejected here rather than left unset.
                    pin = stringAdapter.fromJson(reader) ?: throw Util.l("pin", "pin", reader)
                }
            }
        }
        reader.J0()
        // A missing pin fails here, and a repeated pin keeps the last value read.
        return ParcelDtoContactless(
            pin = pin ?: throw Util.f("pin", "pin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParcelDtoContactless?) {
        // A null value never reaches the writer calls below.
        if (value_ == null) {
            c.n("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.n()
        writer.C("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.r()
    }

    override fun toString(): String = a.j(42, "GeneratedJsonAdapter(ParcelDtoContactless)")
}
