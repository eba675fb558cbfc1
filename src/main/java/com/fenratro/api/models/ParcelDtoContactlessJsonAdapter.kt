/*
 * Converts ParcelDtoContactless to and from a JSON object with one required string, "pin". Reading
 * collects the value into a nullable local and builds the object after the closing brace; writing
 * emits the single field.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParcelDtoContactlessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParcelDtoContactless>() {

    /**
     * Index 0 of these names is "pin"; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pin")

    override fun fromJson(reader: JsonReader): ParcelDtoContactless {
        reader.beginObject()
        var pin: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for pin throws here instead of leaving it unset.
                    pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                }
            }
        }
        reader.endObject()
        // If "pin" never appeared, missingProperty throws; if the key repeats, the last value
        // wins.
        return ParcelDtoContactless(
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParcelDtoContactless?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ParcelDtoContactless)") }
}
