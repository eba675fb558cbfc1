/*
 * Converts SfsCustomerContactDto to and from a JSON object through Moshi, reading keys in any
 * order and writing them in a fixed order. Strings, string lists and the nested building info each
 * go through a child adapter taken from the same Moshi instance at construction. Unknown keys are
 * skipped, and missing keys leave their fields null.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SfsCustomerContactDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SfsCustomerContactDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("person", "phone", "email",
            "extraEmails", "extraPhones", "buildingInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "person")

    /**
     * The parameterized List<String> type lets Moshi choose a collection adapter, and this one
     * instance serves both extraEmails and extraPhones.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "extraEmails")

    private val nullableSfsCustomerBuildingInfoDtoAdapter:
            JsonAdapter<SfsCustomerBuildingInfoDto?> =
            moshi.adapter(SfsCustomerBuildingInfoDto::class.java, emptySet(), "buildingInfo")

    override fun toString(): String = "GeneratedJsonAdapter(SfsCustomerContactDto)"

    override fun fromJson(reader: JsonReader): SfsCustomerContactDto {
        var person: String? = null
        var phone: String? = null
        var email: String? = null
        var extraEmails: List<String>? = null
        var extraPhones: List<String>? = null
        var buildingInfo: SfsCustomerBuildingInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the options table; a key that matches no entry returns -1 and
            // goes to the skip branch.
            when (reader.selectName(options)) {
                0 -> person = nullableStringAdapter.fromJson(reader)
                1 -> phone = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> extraEmails = nullableListOfStringAdapter.fromJson(reader)
                4 -> extraPhones = nullableListOfStringAdapter.fromJson(reader)
                5 -> buildingInfo = nullableSfsCustomerBuildingInfoDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCustomerContactDto(
                person = person,
                phone = phone,
                email = email,
                extraEmails = extraEmails,
                extraPhones = extraPhones,
                buildingInfo = buildingInfo
        )
    }

    /**
     * Throws on null instead of writing a JSON null, so callers wrap the adapter in nullSafe()
     * when needed. Every key is written on each call, and the writer's serializeNulls setting
     * decides whether null-valued keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: SfsCustomerContactDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("person")
        nullableStringAdapter.toJson(writer, value_.person)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("extraEmails")
        nullableListOfStringAdapter.toJson(writer, value_.extraEmails)
        writer.name("extraPhones")
        nullableListOfStringAdapter.toJson(writer, value_.extraPhones)
        writer.name("buildingInfo")
        nullableSfsCustomerBuildingInfoDtoAdapter.toJson(writer, value_.buildingInfo)
        writer.endObject()
    }
}
