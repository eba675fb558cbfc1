/*
 * Reads and writes ParcelStatusUpdateRequiredInfoSignature as a JSON object with the keys data,
 * name and fileName. One string adapter from Moshi handles all three values. fromJson gathers the
 * values into locals and skips unknown keys. It then calls the constructor, raising an error if
 * any key was absent or held JSON null. toJson writes the three keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParcelStatusUpdateRequiredInfoSignatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParcelStatusUpdateRequiredInfoSignature>() {
    /**
     * selectName returns the position in this list, so fromJson sees 0 for data, 1 for name and 2
     * for fileName.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "name",
            "fileName",
        )

    /**
     * Non-nullable and shared by all three properties; the "data" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "data",
        )

    /**
     * 61 is 21 for "GeneratedJsonAdapter(", plus 39 for the class name, plus 1 for ")".
     */
    override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(").append("ParcelStatusUpdateRequiredInfoSignature").append(')') }

    override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequiredInfoSignature {
        var data_1: String? = null
        var name1: String? = null
        var fileName1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here at once, while a missing key fails only after the whole
                // object is read; a repeated key keeps its last value.
                0 -> data_1 =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )

                1 -> name1 =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                2 -> fileName1 =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fileName",
                            "fileName",
                            reader,
                        )
            }
        }
        reader.endObject()
        // This type has no defaults, so any local still null means its key never appeared.
        return ParcelStatusUpdateRequiredInfoSignature(
            data =
                data_1
                    ?: throw Util.missingProperty(
                        "data_",
                        "data",
                        reader,
                    ),
            name =
                name1
                    ?: throw Util.missingProperty(
                        "name",
                        "name",
                        reader,
                    ),
            fileName =
                fileName1
                    ?: throw Util.missingProperty(
                        "fileName",
                        "fileName",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ParcelStatusUpdateRequiredInfoSignature?,
    ) {
        // Null values need nullSafe() wrapping.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(
            writer,
            value_.data,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("fileName")
        stringAdapter.toJson(
            writer,
            value_.fileName,
        )
        writer.endObject()
    }
}
