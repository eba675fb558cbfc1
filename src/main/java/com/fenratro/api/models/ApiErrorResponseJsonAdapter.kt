/*
 * Converts ApiErrorResponse to and from a JSON object with a required code and an optional
 * message, and skips any other keys while reading. message has no default value, so a missing
 * message stays null in its local. The plain constructor is therefore always used, with no bitmask
 * and no reflective constructor.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ApiErrorResponse {
        reader.beginObject()
        var code: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null code fails here with unexpectedNull; an absent code fails after
                    // the loop with missingProperty.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    // Null and absence give the same result.
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ApiErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        // message is written even when null; the writer's serializeNulls setting decides whether
        // the key appears.
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorResponse)"
}
