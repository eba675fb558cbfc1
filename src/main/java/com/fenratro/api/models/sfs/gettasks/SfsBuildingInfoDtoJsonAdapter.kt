/*
 * Reads and writes SfsBuildingInfoDto as a JSON object of four string and two boolean properties.
 * The constructor gets one String adapter and one Boolean adapter from Moshi, and each is reused
 * for every field of its type. fromJson dispatches each key by its index in options, skips unknown
 * keys and then builds the DTO. toJson writes all six keys in the same order as options.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class SfsBuildingInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsBuildingInfoDto>() {
    /**
     * Index order is digicode1 0, digicode2 1, floor 2, hasElevator 3, hasInterphone 4 and
     * interphoneCode 5. For example, the key "floor" selects 2 and its value lands in floor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "digicode1", "digicode2", "floor", "hasElevator", "hasInterphone",
        "interphoneCode"
    )
    /**
     * digicode1, digicode2, floor and interphoneCode all share this adapter, although the name
     * argument gives only the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "digicode1"
    )
    /**
     * hasElevator and hasInterphone share this adapter, which uses the boxed Boolean so the values
     * can be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "hasElevator"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SfsBuildingInfoDto {
        reader.beginObject()
        var digicode1: String? = null
        var digicode2: String? = null
        var floor: String? = null
        var hasElevator: Boolean? = null
        var hasInterphone: Boolean? = null
        var interphoneCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key (-1) is consumed together with its value, so the next hasNext
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> digicode1 = stringAdapter.fromJson(reader)
                1 -> digicode2 = stringAdapter.fromJson(reader)
                2 -> floor = stringAdapter.fromJson(reader)
                3 -> hasElevator = booleanAdapter.fromJson(reader)
                4 -> hasInterphone = booleanAdapter.fromJson(reader)
                5 -> interphoneCode = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so {} returns a DTO with all six properties null, and a repeated
        // key keeps its last value.
        return SfsBuildingInfoDto(
            digicode1 = digicode1,
            digicode2 = digicode2,
            floor = floor,
            hasElevator = hasElevator,
            hasInterphone = hasInterphone,
            interphoneCode = interphoneCode
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SfsBuildingInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("digicode1")
        stringAdapter.toJson(writer, value_.digicode1)
        writer.name("digicode2")
        stringAdapter.toJson(writer, value_.digicode2)
        writer.name("floor")
        stringAdapter.toJson(writer, value_.floor)
        writer.name("hasElevator")
        booleanAdapter.toJson(writer, value_.hasElevator)
        writer.name("hasInterphone")
        booleanAdapter.toJson(writer, value_.hasInterphone)
        writer.name("interphoneCode")
        stringAdapter.toJson(writer, value_.interphoneCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SfsBuildingInfoDto" + ")"
    }
}
