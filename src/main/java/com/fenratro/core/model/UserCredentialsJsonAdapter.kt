/*
 * Converts UserCredentials to and from a JSON object keyed pin, email and password. fromJson fills
 * three nullable locals while reading keys in any order, then builds the object only after the
 * JSON object closes. toJson always writes the three keys in that fixed order. A single String
 * adapter reads and writes every value.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<UserCredentials>() {
    /**
     * selectName returns the index of a key in this list, so the when branches 0, 1 and 2 depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin", "email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pin")

    override fun fromJson(reader: JsonReader): UserCredentials {
        reader.beginObject()
        var pin: String? = null
        var email: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pin = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pin", "pin", reader)
                1 -> email = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("email", "email", reader)
                2 -> password = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("password", "password", reader)
            }
        }
        reader.endObject()
        // An absent key fails here only after the whole object is read, while an explicit JSON
        // null has already thrown during the loop.
        return UserCredentials(
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UserCredentials").append(')')
    }
}
