/*
 * Converts SfsCreateTaskBuildingInfoDto to and from a JSON object using Moshi's streaming reader
 * and writer. The Moshi instance passed in supplies one nullable Boolean adapter, shared by both
 * Boolean fields, and one nullable String adapter, shared by all four String fields. Reading
 * matches each key against a prebuilt option table by index and skips unknown keys. Input key
 * order therefore does not matter, and any key that is absent leaves its property null. Writing
 * emits all six keys in declaration order and writes null for absent values.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskBuildingInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsCreateTaskBuildingInfoDto>() {
    /**
     * The position of each name must match the when branches in fromJson: index 0 is hasElevator
     * and index 5 is digicode2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hasElevator", "hasInterphone", "interphoneCode", "floor", "digicode1", "digicode2")

    /**
     * The boxed Boolean type is requested so a JSON null can come back as null instead of being
     * forced into a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasElevator")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "interphoneCode")

    override fun fromJson(reader: JsonReader): SfsCreateTaskBuildingInfoDto? {
        reader.beginObject()
        var hasElevator: Boolean? = null
        var hasInterphone: Boolean? = null
        var interphoneCode: String? = null
        var floor: String? = null
        var digicode1: String? = null
        var digicode2: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options without consuming it, so
                    // both the name and its value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hasElevator = nullableBooleanAdapter.fromJson(reader)
                1 -> hasInterphone = nullableBooleanAdapter.fromJson(reader)
                2 -> interphoneCode = nullableStringAdapter.fromJson(reader)
                3 -> floor = nullableStringAdapter.fromJson(reader)
                4 -> digicode1 = nullableStringAdapter.fromJson(reader)
                5 -> digicode2 = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SfsCreateTaskBuildingInfoDto(
            hasElevator = hasElevator,
            hasInterphone = hasInterphone,
            interphoneCode = interphoneCode,
            floor = floor,
            digicode1 = digicode1,
            digicode2 = digicode2
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCreateTaskBuildingInfoDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasElevator")
        nullableBooleanAdapter.toJson(writer, value_.hasElevator)
        writer.name("hasInterphone")
        nullableBooleanAdapter.toJson(writer, value_.hasInterphone)
        writer.name("interphoneCode")
        nullableStringAdapter.toJson(writer, value_.interphoneCode)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value_.floor)
        writer.name("digicode1")
        nullableStringAdapter.toJson(writer, value_.digicode1)
        writer.name("digicode2")
        nullableStringAdapter.toJson(writer, value_.digicode2)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SfsCreateTaskBuildingInfoDto").append(')')
    }
}
