/*
 * Converts LoginResponseDto to and from JSON, with the JSON key _id mapping to the id property.
 * Reading collects three strings by key index and requires each one to be present and non-null
 * before constructing. Writing emits the three keys.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LoginResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponseDto>() {
    /**
     * Indexes 0, 1 and 2 in this list select the matching branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "uzrole",
        "platform"
    )

    /**
     * This adapter is shared by all three properties, and it can still return null, so every read
     * is checked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LoginResponseDto? {
        reader.beginObject()
        var id: String? = null
        var uzrole: String? = null
        var platform: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Error messages name both the property id and the JSON key _id.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 ->  {
                    uzrole = stringAdapter.fromJson(reader)
                    if (uzrole == null) {
                        throw Util.unexpectedNull("uzrole", "uzrole", reader)
                    }
                }
                2 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an absent key is reported only once the whole
        // object is consumed; the first missing one, in the order id, uzrole, platform, is
        // reported.
        if (id == null) throw Util.missingProperty("id", "_id", reader)
        if (uzrole == null) throw Util.missingProperty("uzrole", "uzrole", reader)
        if (platform == null) throw Util.missingProperty("platform", "platform", reader)
        return LoginResponseDto(id, uzrole, platform)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LoginResponseDto?) {
        // Writes _id, uzrole and platform in that order; a null value throws.
        if (value_ != null) {
            writer.beginObject()
            writer.name("_id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("uzrole")
            stringAdapter.toJson(writer, value_.uzrole)
            writer.name("platform")
            stringAdapter.toJson(writer, value_.platform)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 38 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(LoginResponseDto)") }
}
