/*
 * Reads and writes CredentialsDto as a JSON object with string keys id and password, using one
 * String adapter for both. Each key must be present with a non-null value, or reading fails with a
 * Moshi exception that names the property.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CredentialsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "password")

    /**
     * A JSON null read through this adapter comes back as null, which fromJson rejects with
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CredentialsDto {
        reader.beginObject()
        var id: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
            }
        }
        reader.endObject()
        // id is validated before password, so a body missing both reports id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (password != null) {
            return CredentialsDto(id, password)
        } else {
            throw Util.missingProperty("password", "password", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CredentialsDto?) {
        // Passing null throws; callers writing an optional value need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("password")
            stringAdapter.toJson(writer, value_.password)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 36 is the length of GeneratedJsonAdapter(CredentialsDto): 21 + 14 + 1.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(")
        sb.append("CredentialsDto")
        sb.append(')')
        return sb.toString()
    }
}
