/*
 * Converts SfsCustomerBuildingInfoDto to and from a JSON object through Moshi. fromJson walks the
 * object's keys once and matches each against a fixed name table. It passes each value to one of
 * two shared child adapters, one for strings and one for booleans, and builds the data class at
 * the end. toJson writes the six keys in table order, and keys missing from the input leave their
 * field null.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCustomerBuildingInfoDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SfsCustomerBuildingInfoDto>() {
    /**
     * Index order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key; reordering one without the other sends values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("floor", "hasElevator",
            "digicode1", "digicode2", "hasInterphone", "interphoneCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "floor")

    /**
     * The boxed Boolean type is requested so a JSON null can come back as null instead of a
     * primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasElevator")

    override fun toString(): String = "GeneratedJsonAdapter(SfsCustomerBuildingInfoDto)"

    override fun fromJson(reader: JsonReader): SfsCustomerBuildingInfoDto {
        var floor: String? = null
        var hasElevator: Boolean? = null
        var digicode1: String? = null
        var digicode2: String? = null
        var hasInterphone: Boolean? = null
        var interphoneCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"floor":"3","x":1,"floor":"4"} ends with floor "4", because a repeated key
            // overwrites the earlier value, and x is skipped.
            when (reader.selectName(options)) {
                0 -> floor = nullableStringAdapter.fromJson(reader)
                1 -> hasElevator = nullableBooleanAdapter.fromJson(reader)
                2 -> digicode1 = nullableStringAdapter.fromJson(reader)
                3 -> digicode2 = nullableStringAdapter.fromJson(reader)
                4 -> hasInterphone = nullableBooleanAdapter.fromJson(reader)
                5 -> interphoneCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName consumes the unknown key and skipValue
                    // consumes its whole value, including any nested array or object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SfsCustomerBuildingInfoDto(
                floor = floor,
                hasElevator = hasElevator,
                digicode1 = digicode1,
                digicode2 = digicode2,
                hasInterphone = hasInterphone,
                interphoneCode = interphoneCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsCustomerBuildingInfoDto?) {
        // Throws on null instead of writing a JSON null; callers that need null output wrap this
        // adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value_.floor)
        writer.name("hasElevator")
        nullableBooleanAdapter.toJson(writer, value_.hasElevator)
        writer.name("digicode1")
        nullableStringAdapter.toJson(writer, value_.digicode1)
        writer.name("digicode2")
        nullableStringAdapter.toJson(writer, value_.digicode2)
        writer.name("hasInterphone")
        nullableBooleanAdapter.toJson(writer, value_.hasInterphone)
        writer.name("interphoneCode")
        nullableStringAdapter.toJson(writer, value_.interphoneCode)
        writer.endObject()
    }
}
