/*
 * Converts SfsTaskItemDamagedDto to and from a JSON object with the keys confirmed, pictures and
 * picturesInfo. fromJson reads the keys in any order into nullable locals and skips unknown keys.
 * It builds the DTO only after the object closes, and it throws if any of the three values is
 * missing or null. toJson writes all three keys in a fixed order. One list adapter serves both
 * string-list fields.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SfsTaskItemDamagedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsTaskItemDamagedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirmed", "pictures", "picturesInfo")
    /**
     * This adapter is requested for the primitive boolean type, which matches the non-null
     * confirmed property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "confirmed")
    /**
     * pictures and picturesInfo share this one adapter because both are List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pictures")

    override fun fromJson(reader: JsonReader): SfsTaskItemDamagedDto {
        reader.beginObject()
        var confirmed: Boolean? = null
        var pictures: List<String>? = null
        var picturesInfo: List<String>? = null
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> confirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed", "confirmed", reader)
                1 -> pictures = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictures", "pictures", reader)
                2 -> picturesInfo = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picturesInfo", "picturesInfo", reader)
            }
        }
        reader.endObject()
        // The missing checks run in argument order, so if confirmed and pictures are both absent,
        // the error names confirmed.
        return SfsTaskItemDamagedDto(
                confirmed = confirmed ?: throw Util.missingProperty("confirmed", "confirmed", reader),
                pictures = pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                picturesInfo = picturesInfo ?: throw Util.missingProperty("picturesInfo", "picturesInfo", reader)
                )
    }

    /**
     * Keys are written as confirmed, pictures, picturesInfo, whatever order they had in the JSON
     * that was read.
     */
    override fun toJson(writer: JsonWriter, value_: SfsTaskItemDamagedDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value_.confirmed)
        writer.name("pictures")
        listOfStringAdapter.toJson(writer, value_.pictures)
        writer.name("picturesInfo")
        listOfStringAdapter.toJson(writer, value_.picturesInfo)
        writer.endObject()
    }

    /**
     * The capacity of 43 equals the length of the adapter name that follows.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SfsTaskItemDamagedDto)") }
}
