/*
 * Reads and writes TaskSignature as a JSON object with two required string keys, fileName and
 * signerName, which share one String adapter. fromJson fills two locals while walking the object,
 * skipping unknown keys, and builds the signature only after endObject. toJson writes both keys in
 * options order, so its output reads back through fromJson.
 */
package com.fenratro.core.model

import com.google.gson.internal.ThrowHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskSignatureJsonAdapter(moshi: Moshi) : JsonAdapter<TaskSignature>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "signerName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fileName")

    override fun fromJson(reader: JsonReader): TaskSignature {
        reader.beginObject()

        // Each stays null until its key is seen; a JSON null for either key throws at once through
        // unexpectedNull, while a missing key throws missingProperty after the loop.
        var _fileName: String? = null
        var _signerName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _fileName = stringAdapter.fromJson(reader)
                    if (_fileName == null) throw Util.unexpectedNull("fileName", "fileName", reader)
                }
                1 -> {
                    _signerName = stringAdapter.fromJson(reader)
                    if (_signerName == null) throw Util.unexpectedNull("signerName", "signerName", reader)
                }
            }
        }

        reader.endObject()

        if (_fileName == null) throw Util.missingProperty("fileName", "fileName", reader)
        if (_signerName == null) throw Util.missingProperty("signerName", "signerName", reader)

        return TaskSignature(_fileName, _signerName)
    }

    override fun toJson(writer: JsonWriter, value_: TaskSignature?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("fileName")
            stringAdapter.toJson(writer, value_.fileName)
            writer.name("signerName")
            stringAdapter.toJson(writer, value_.signerName)
            writer.endObject()
            return
        }
        ThrowHelpers.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * Capacity 35 matches the text exactly: 21 characters for GeneratedJsonAdapter( plus 13 for
     * TaskSignature plus 1.
     */
    override fun toString() = buildString(35) { append("GeneratedJsonAdapter(TaskSignature)") }
}
