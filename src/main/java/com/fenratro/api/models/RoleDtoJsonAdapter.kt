/*
 * Converts RoleDto to and from JSON, mapping the key _id to id and reading name and privileges
 * under their own keys. All three are required and non-null, so there is no mask or reflective
 * constructor: fromJson checks each one and calls the constructor directly. Privilege elements are
 * read by whatever adapter the Moshi instance supplies for List<Privilege>.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoleDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "privileges")

    /**
     * One String adapter serves both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfPrivilegeAdapter: JsonAdapter<List<Privilege>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Privilege::class.java), emptySet(), "privileges")

    override fun fromJson(reader: JsonReader): RoleDto {
        var id: String? = null
        var name: String? = null
        var privileges: List<Privilege>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here, naming the property id and the JSON key _id.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An empty array is accepted; only null fails.
                2 -> privileges = listOfPrivilegeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("privileges", "privileges", reader)
            }
        }
        reader.endObject()
        // The checks run in the order id, name, privileges, so when several keys are missing only
        // the first one is reported.
        return RoleDto(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            privileges = privileges ?: throw Util.missingProperty("privileges", "privileges", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoleDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("privileges")
        listOfPrivilegeAdapter.toJson(writer, value_.privileges)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoleDto)"
}
