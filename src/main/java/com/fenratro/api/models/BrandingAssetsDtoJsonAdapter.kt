/*
 * Reads and writes BrandingAssetsDto as a JSON object of three optional strings that share one
 * nullable string adapter. Unlike the other adapters here, fromJson never throws for a missing or
 * null key. Each local starts as null and stays null unless its key appears, so {} yields a DTO
 * with all three fields null.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrandingAssetsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrandingAssetsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logoURL", "headerURL", "iconURL")

    /**
     * One adapter serves all three fields; the "logoURL" argument only names the field in Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "logoURL")

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(BrandingAssetsDto)") }

    override fun fromJson(reader: JsonReader): BrandingAssetsDto {
        reader.beginObject()
        var nullableString_logoURL: String? = null
        var nullableString_headerURL: String? = null
        var nullableString_iconURL: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nullableString_logoURL = this.nullableStringAdapter.fromJson(reader)
                1 -> nullableString_headerURL = this.nullableStringAdapter.fromJson(reader)
                2 -> nullableString_iconURL = this.nullableStringAdapter.fromJson(reader)
                else -> { }
            }
        }
        reader.endObject()
        return BrandingAssetsDto(nullableString_logoURL,
            nullableString_headerURL,
            nullableString_iconURL)
    }

    /**
     * A key is written for every field, even when its value is null. With JsonWriter's default
     * serializeNulls off, a null field is dropped from the output rather than written as null.
     */
    override fun toJson(writer: JsonWriter, value_: BrandingAssetsDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("logoURL")
        this.nullableStringAdapter.toJson(writer, value_.logoURL)
        writer.name("headerURL")
        this.nullableStringAdapter.toJson(writer, value_.headerURL)
        writer.name("iconURL")
        this.nullableStringAdapter.toJson(writer, value_.iconURL)
        writer.endObject()
    }
}
