/*
 * Converts DamageInfoListDto by matching the object's names against a fixed options table and
 * filling nullable locals. The dto is built only after the loop, once both fields have been seen.
 * Each field goes through a child adapter that is taken from Moshi at construction. toJson writes
 * confirmed and then pictures.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DamageInfoAdapter_DamageInfoListDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DamageInfoAdapter.DamageInfoListDto>() {
    /**
     * selectName returns an index into this table, 0 for confirmed and 1 for pictures, or -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmed", "pictures")

    /**
     * The field name passed here only labels error messages, and the primitive boolean type is
     * requested.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "confirmed")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "pictures")

    override fun fromJson(reader: JsonReader): DamageInfoAdapter.DamageInfoListDto {
        var confirmed: Boolean? = null
        var pictures: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> confirmed =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed", "confirmed", reader)
                1 -> pictures =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictures", "pictures", reader)
            }
        }
        reader.endObject()
        // If a key appears more than once, the last value read wins.
        return DamageInfoAdapter.DamageInfoListDto(
            confirmed = confirmed ?: throw
            Util.missingProperty("confirmed", "confirmed", reader),
            pictures = pictures ?: throw
            Util.missingProperty("pictures", "pictures", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DamageInfoAdapter.DamageInfoListDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value_.confirmed)
        writer.name("pictures")
        listOfStringAdapter.toJson(writer, value_.pictures)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder, and the text is the fixed label appended below.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("DamageInfoAdapter.DamageInfoListDto").append(')')
    }
}
