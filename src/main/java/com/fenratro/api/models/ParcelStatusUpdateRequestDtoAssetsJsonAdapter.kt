package com.fenratro.api.models

import com.google.android.gms.internal.mlkit_vision_barcode.a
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
     * A name's position here is the branch matched in fromJson: 0 is deliver and 1 is return.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("deliver", "return")

    /**
     * Both fields share this one adapter because they have the same element type.
     */
    private val listOfAssetDtoAdapter: JsonAdapter<List<AssetDto>> =
            moshi.c(Types.d(List::class.java, AssetDto::class.java), emptySet(), "deliver")

    override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequestDtoAssets {
        var deliver: List<AssetDto>? = null
        var `return`: List<AssetDto>? = null
        reader.o1()
        while (reader.hasNext()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.K()
                    reader.R()
                }
                // An explicit JSON null for either list fails here. A missing key fails only after
                // the loop, so both lists must be present.
                0 -> deliver = listOfAssetDtoAdapter.fromJson(reader) ?: throw Util.l("deliver", "deliver", reader)
                1 -> `return` = listOfAssetDtoAdapter.fromJson(reader) ?: throw Util.l("return_", "return", reader)
            }
        }
        reader.J0()
        return ParcelStatusUpdateRequestDtoAssets(
                deliver = deliver ?: throw Util.f("deliver", "deliver", reader),
                `return` = `return` ?: throw Util.f("return_", "return", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ParcelStatusUpdateRequestDtoAssets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.C("deliver")
        listOfAssetDtoAdapter.toJson(writer, value_.deliver)
        writer.C("return")
        listOfAssetDtoAdapter.toJson(writer, value_.`return`)
        writer.r()
    }

    override fun toString(): String = a.j(56, "GeneratedJsonAdapter(ParcelStatusUpdateRequestDtoAssets)")
}
