/*
 * Converts SfsCreateTaskContactDto to and from a JSON object. Person, phone and email must be
 * present and non-null, while the other three fields may be missing or null. fromJson collects
 * each value into a local nullable variable by its index in options and builds the DTO only after
 * endObject, throwing if a required value was never seen. The nested buildingInfo object is
 * handled by the adapter Moshi resolves for SfsCreateTaskBuildingInfoDto, and one list adapter
 * serves both string lists. toJson writes all six keys in a fixed order, with null for absent
 * optional values.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SfsCreateTaskContactDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskContactDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("person", "phone", "email", "buildingInfo", "extraEmails", "extraPhones")

    /**
     * A single non-null String adapter is shared by person, phone and email. A JSON null read
     * through it yields null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "person")

    private val nullableSfsCreateTaskBuildingInfoDtoAdapter: JsonAdapter<SfsCreateTaskBuildingInfoDto?>
            = moshi.adapter(SfsCreateTaskBuildingInfoDto::class.java, emptySet(), "buildingInfo")

    /**
     * The type is parameterized as a list of String, and this one instance reads and writes both
     * extraEmails and extraPhones.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "extraEmails")

    override fun fromJson(reader: JsonReader): SfsCreateTaskContactDto? {
        reader.beginObject()
        var person: String? = null
        var phone: String? = null
        var email: String? = null
        var buildingInfo: SfsCreateTaskBuildingInfoDto? = null
        var extraEmails: List<String>? = null
        var extraPhones: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails immediately through
                // unexpectedNull. This is separate from the missingProperty error raised after the
                // loop when the key never appears.
                0 -> person = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "person", reader)
                1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> buildingInfo = nullableSfsCreateTaskBuildingInfoDtoAdapter.fromJson(reader)
                4 -> extraEmails = nullableListOfStringAdapter.fromJson(reader)
                5 -> extraPhones = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null, so missingProperty is thrown;
        // for example, {"person":"A","phone":"1"} fails on email.
        return SfsCreateTaskContactDto(
            person = person ?: throw Util.missingProperty("person", "person", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            buildingInfo = buildingInfo,
            extraEmails = extraEmails,
            extraPhones = extraPhones
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskContactDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("person")
        stringAdapter.toJson(writer, value_.person)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("buildingInfo")
        nullableSfsCreateTaskBuildingInfoDtoAdapter.toJson(writer, value_.buildingInfo)
        writer.name("extraEmails")
        nullableListOfStringAdapter.toJson(writer, value_.extraEmails)
        writer.name("extraPhones")
        nullableListOfStringAdapter.toJson(writer, value_.extraPhones)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskContactDto").append(')')
    }
}
