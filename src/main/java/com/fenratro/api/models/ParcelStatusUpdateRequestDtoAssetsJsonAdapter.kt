/*
 * Converts ParcelStatusUpdateRequestDtoAssets to and from a JSON object with the keys deliver and
 * return. Reading walks the object's names once and keeps each matched list in a local. It builds
 * the instance only after both lists have been found. Writing always puts out both keys, in a
 * fixed order. One list adapter, fetched from the Moshi instance at construction, serves both
 * fields.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ParcelStatusUpdateRequestDtoAssetsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParcelStatusUpdateRequestDtoAssets>() {
    /**
     * In selectName below, index 0 maps to deliver and 1 to return.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliver", "return")

    private val listOfAssetDtoAdapter: JsonAdapter<List<AssetDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AssetDto::class.java), emptySet(), "deliver")

    override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequestDtoAssets {
        var deliver: List<AssetDto>? = null
        var `return`: List<AssetDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and its value is skipped, so extra keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here. A key that is absent fails later, after
                // endObject, through missingProperty.
                0 -> deliver = listOfAssetDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliver", "deliver", reader)
                1 -> `return` = listOfAssetDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("return_", "return", reader)
            }
        }
        reader.endObject()
        return ParcelStatusUpdateRequestDtoAssets(
                deliver = deliver ?: throw Util.missingProperty("deliver", "deliver", reader),
                `return` = `return` ?: throw Util.missingProperty("return_", "return", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ParcelStatusUpdateRequestDtoAssets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliver")
        listOfAssetDtoAdapter.toJson(writer, value_.deliver)
        writer.name("return")
        listOfAssetDtoAdapter.toJson(writer, value_.`return`)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(ParcelStatusUpdateRequestDtoAssets)") }
}
