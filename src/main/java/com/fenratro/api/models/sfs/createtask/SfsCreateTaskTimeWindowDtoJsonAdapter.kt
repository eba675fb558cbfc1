/*
 * Parses and writes SfsCreateTaskTimeWindowDto as a JSON object with two required strings, "start"
 * and "stop". One string adapter serves both keys. fromJson collects the values in any key order
 * and skips unknown keys. It builds the DTO only after endObject, so both presence checks run
 * against a fully consumed object.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class SfsCreateTaskTimeWindowDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskTimeWindowDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("start", "stop")

    /**
     * Registered under "start" but reused for "stop", since both keys hold plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "start")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SfsCreateTaskTimeWindowDto)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsCreateTaskTimeWindowDto {
        reader.beginObject()

        var start: String? = null
        var stop: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                // Keys may come in either order: {"stop":"b","start":"a"} still yields start "a"
                // and stop "b", because selectName matches by name, not by position.
                1 -> stop = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stop", "stop", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SfsCreateTaskTimeWindowDto(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            stop = stop ?: throw Util.missingProperty("stop", "stop", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskTimeWindowDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("stop")
        stringAdapter.toJson(writer, value_.stop)
        writer.endObject()
    }
}
