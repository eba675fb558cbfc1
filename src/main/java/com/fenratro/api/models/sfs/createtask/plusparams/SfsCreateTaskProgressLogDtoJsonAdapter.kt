/*
 * Converts SfsCreateTaskProgressLogDto to and from JSON through Moshi's streaming reader and
 * writer. fromJson gathers each known key into a local nullable variable, then checks at the end
 * that every required key arrived. toJson writes each property back under its JSON key, with
 * whenParam going out as "when".
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsCreateTaskProgressLogDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<SfsCreateTaskProgressLogDto>() {

    private val options = JsonReader.Options.of(
            "when",
            "to",
            "by",
            "_id",
            "id")

    /**
     * This single String adapter serves the four required keys, while by gets its own nullable
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "whenParam")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "by")

    override fun fromJson(reader: JsonReader): SfsCreateTaskProgressLogDto {
        reader.beginObject()

        var whenParam: String? = null
        var to: String? = null
        var by: String? = null
        var _id: String? = null
        var id: String? = null

        while (reader.hasNext()) {
            // Each branch number is a position in options: 0 is when, 1 is to, 2 is by, 3 is _id
            // and 4 is id. An unrecognised key gives -1 and is skipped whole, name and value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present but holds JSON null fails at once, with an exception
                    // naming both the property and the JSON key. For example, {"to":null} stops at
                    // that key.
                    whenParam = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("whenParam", "when", reader)
                }

                1 -> {
                    to = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("to", "to", reader)
                }

                // by is the only optional field: a null value or a missing key both leave it null,
                // with no error.
                2 -> {
                    by = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    _id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("_id", "_id", reader)
                }

                4 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

            }
        }

        reader.endObject()

        // Required keys that never appeared fail here instead. For example,
        // {"when":"a","to":"b","_id":"c"} gets through the loop but throws here for the missing
        // id.
        return SfsCreateTaskProgressLogDto(
                whenParam = whenParam ?: throw Util.missingProperty("whenParam", "when", reader),
                to = to ?: throw Util.missingProperty("to", "to", reader),
                by = by,
                _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskProgressLogDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("when")
        stringAdapter.toJson(writer, value_.whenParam)

        writer.name("to")
        stringAdapter.toJson(writer, value_.to)

        writer.name("by")
        nullableStringAdapter.toJson(writer, value_.by)

        writer.name("_id")
        stringAdapter.toJson(writer, value_._id)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsCreateTaskProgressLogDto)"
    }

}
