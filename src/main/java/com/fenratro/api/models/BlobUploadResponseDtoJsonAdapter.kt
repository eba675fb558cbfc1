/*
 * Maps BlobUploadResponseDto to a JSON object holding a string putUrl and an object of string
 * headers. The key loop fills two nullable locals and hands headers to a Moshi map adapter. The
 * DTO is built after endObject; a missing key raises missingProperty and an explicit null raises
 * unexpectedNull.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BlobUploadResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BlobUploadResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("putUrl", "headers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "putUrl")

    /**
     * Because generic type arguments are erased at runtime, the type is built with
     * Types.newParameterizedType over MutableMap so Moshi knows the key and value types. Moshi's
     * map adapter fails if a key repeats inside headers.
     */
    private val mutableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            emptySet(), "headers")

    /**
     * 43 is the exact text length: 21 for GeneratedJsonAdapter(, 21 for BlobUploadResponseDto and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(BlobUploadResponseDto)") }

    override fun fromJson(reader: JsonReader): BlobUploadResponseDto {
        reader.beginObject()
        var string_putUrl: String? = null
        var mutableMapOfStringString_headers: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> string_putUrl =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("putUrl", "putUrl", reader)
                // An explicit "headers": null fails here, while an empty object {} is accepted and
                // yields an empty map.
                1 -> mutableMapOfStringString_headers =
                    this.mutableMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headers",
                        "headers",
                        reader)
                else -> { }
            }
        }
        reader.endObject()
        return BlobUploadResponseDto(string_putUrl ?: throw Util.missingProperty("putUrl", "putUrl", reader),
            mutableMapOfStringString_headers ?: throw Util.missingProperty("headers", "headers", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BlobUploadResponseDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("putUrl")
        this.stringAdapter.toJson(writer, value_.putUrl)
        writer.name("headers")
        this.mutableMapOfStringStringAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }
}
