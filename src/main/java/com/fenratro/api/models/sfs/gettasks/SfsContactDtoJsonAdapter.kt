/*
 * Reads and writes SfsContactDto, a JSON object holding contact strings, a nested building-info
 * object and two string lists. The constructor fetches three adapters from Moshi, and each is
 * reused across the fields of its type. The nested object is handed to whatever adapter Moshi
 * supplies for SfsBuildingInfoDto, so that adapter's rules apply inside buildingInfo. fromJson
 * maps keys by their options index and builds the DTO after endObject. toJson writes the six keys
 * in options order.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class SfsContactDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsContactDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "person", "phone", "email", "buildingInfo",
        "extraEmails", "extraPhones"
    )
    /**
     * person, phone and email all share this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "person"
    )
    private val buildingInfoAdapter: JsonAdapter<SfsBuildingInfoDto?> = moshi.adapter(
        SfsBuildingInfoDto::class.java,
        emptySet(), "buildingInfo"
    )
    /**
     * The parameterized List<String> type keeps the element type that erasure drops, and both
     * extraEmails and extraPhones use this adapter.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "extraEmails"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsContactDto {
        reader.beginObject()
        var person: String? = null
        var phone: String? = null
        var email: String? = null
        var buildingInfo: SfsBuildingInfoDto? = null
        var extraEmails: List<String>? = null
        var extraPhones: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped whole, so extra fields in the input do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> person = stringAdapter.fromJson(reader)
                1 -> phone = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> buildingInfo = buildingInfoAdapter.fromJson(reader)
                4 -> extraEmails = stringListAdapter.fromJson(reader)
                // If a key repeats, the later value replaces the earlier one.
                5 -> extraPhones = stringListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any key missing from the input reaches the constructor as null.
        return SfsContactDto(
            person = person,
            phone = phone,
            email = email,
            buildingInfo = buildingInfo,
            extraEmails = extraEmails,
            extraPhones = extraPhones
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SfsContactDto?) {
        // A null DTO is rejected instead of written, so a caller that may pass null needs
        // nullSafe().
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
        buildingInfoAdapter.toJson(writer, value_.buildingInfo)
        writer.name("extraEmails")
        stringListAdapter.toJson(writer, value_.extraEmails)
        writer.name("extraPhones")
        stringListAdapter.toJson(writer, value_.extraPhones)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SfsContactDto" + ")"
    }
}
