/*
 * Reads a JSON object into RoundBaseDto using only the required string key _id and skipping every
 * other key, so a full round object still reads. A null or absent _id throws. toJson writes just
 * the _id key.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoundBaseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoundBaseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RoundBaseDto {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a missing _id is reported at the end
        // of the object.
        return RoundBaseDto(id = id ?: throw Util.missingProperty("id", "_id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RoundBaseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundBaseDto)"
}
