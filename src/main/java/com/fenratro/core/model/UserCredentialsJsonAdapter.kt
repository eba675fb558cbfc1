package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<UserCredentials>() {
    /**
     * Order matters: the when branches below read pin, email and password as 0, 1, 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin", "email", "password")

    /**
     * One String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pin")

    override fun fromJson(reader: JsonReader): UserCredentials {
        reader.o1()
        var pin: String? = null
        var email: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.K()
                    reader.R()
                }
                // An explicit JSON null for any field throws at once instead of leaving it unset.
                0 -> pin = stringAdapter.fromJson(reader) ?:
                        throw Util.l("pin", "pin", reader)
                1 -> email = stringAdapter.fromJson(reader) ?:
                        throw Util.l("email", "email", reader)
                2 -> password = stringAdapter.fromJson(reader) ?:
                        throw Util.l("password", "password", reader)
            }
        }
        reader.J0()
        // A field never read stays null and throws here, so all three keys are required.
        return UserCredentials(
            pin = pin ?: throw Util.f("pin", "pin", reader),
            email = email ?: throw Util.f("email", "email", reader),
            password = password ?: throw Util.f("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        // Keys are written in the same order as the options: pin, email, password.
        writer.C("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.C("email")
        stringAdapter.toJson(writer, value_.email)
        writer.C("password")
        stringAdapter.toJson(writer, value_.password)
        writer.r()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UserCredentials").append(')')
    }
}
