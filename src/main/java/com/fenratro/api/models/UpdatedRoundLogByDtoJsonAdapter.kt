/*
 * Converts UpdatedRoundLogByDto to and from a JSON object with Moshi. Every field is a required
 * string, so no default handling or constructor mask is needed.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class UpdatedRoundLogByDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatedRoundLogByDto>() {

    /**
     * The JSON key is "_id" while the Kotlin property is id. Branch indices in fromJson follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "firstName", "lastName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UpdatedRoundLogByDto {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Error messages give both the property name and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its variable null and fails here, after the whole
        // object has been read.
        if (id == null) throw Util.missingProperty("id", "_id", reader)
        if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
        if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
        return UpdatedRoundLogByDto(id, firstName, lastName)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UpdatedRoundLogByDto?) {
        // A null DTO is refused rather than written as JSON null.
        if (value_ === null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatedRoundLogByDto)"
}
