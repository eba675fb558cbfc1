/*
 * Reads and writes UpdateSequenceRequestDto as a JSON object with the keys "operation", "round"
 * and "options". fromJson accepts the keys in any order and skips unknown ones. It reads both
 * strings through one shared String adapter and the options object through the nested options
 * adapter. An explicit JSON null for any of these keys fails at once with unexpectedNull. A key
 * that never appears fails after the object closes with missingProperty, so every returned
 * instance has all three values.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateSequenceRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateSequenceRequestDto>() {

    /**
     * The indices 0, 1 and 2 follow this order and are what the branches in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operation", "round", "options")

    /**
     * One non-null String adapter serves both operation and round; the "operation" label does not
     * tie it to that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "operation"
    )

    private val updateSequenceRequestDtoOptionsAdapter: JsonAdapter<UpdateSequenceRequestDtoOptions> = moshi.adapter(
        UpdateSequenceRequestDtoOptions::class.java,
        emptySet(),
        "options"
    )

    override fun fromJson(reader: JsonReader): UpdateSequenceRequestDto {
        var operation: String? = null
        var round: String? = null
        // The trailing underscore keeps this local from shadowing the options field that
        // selectName uses.
        var options_: UpdateSequenceRequestDtoOptions? = null

        reader.beginObject()
        var i: Int

        while (true) {
            if (!reader.hasNext()) {
                break
            }
            i = reader.selectName(options)
            if (i != -1) {
                if (i == 0) {
                    operation = stringAdapter.fromJson(reader)
                    if (operation == null) {
                        // The first argument names the Kotlin property and the second the JSON
                        // key; they match here but differ for options ("options_" against
                        // "options").
                        throw Util.unexpectedNull("operation", "operation", reader)
                    }
                } else if (i == 1) {
                    round = stringAdapter.fromJson(reader)
                    if (round == null) {
                        throw Util.unexpectedNull("round", "round", reader)
                    }
                } else if (i == 2) {
                    options_ = updateSequenceRequestDtoOptionsAdapter.fromJson(reader)
                    if (options_ == null) {
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been consumed; a repeated key is accepted, and its last value wins.
        if (operation == null) {
            throw Util.missingProperty("operation", "operation", reader)
        }
        if (round == null) {
            throw Util.missingProperty("round", "round", reader)
        }
        if (options_ == null) {
            throw Util.missingProperty("options_", "options", reader)
        }

        return UpdateSequenceRequestDto(operation, round, options_)
    }


    override fun toJson(writer: JsonWriter, value_: UpdateSequenceRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation")
        stringAdapter.toJson(writer, value_.operation)
        writer.name("round")
        stringAdapter.toJson(writer, value_.round)
        writer.name("options")
        updateSequenceRequestDtoOptionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateSequenceRequestDto)"
    }
}
