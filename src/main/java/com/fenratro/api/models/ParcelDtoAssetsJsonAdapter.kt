/*
 * Converts ParcelDtoAssets to and from a JSON object with optional deliver and return arrays of
 * AssetDto. fromJson reads both keys through one shared list adapter, tracks which keys appeared
 * in a bit mask and skips unknown keys. If either key is missing, it builds the object through the
 * cached reflective defaults constructor. toJson names both keys.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ParcelDtoAssetsJsonAdapter(moshi: Moshi) : JsonAdapter<ParcelDtoAssets>() {
    @Volatile
    private var constructorRef: Constructor<ParcelDtoAssets>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("deliver", "return")

    /**
     * One adapter serves both properties because they share the List<AssetDto> type.
     */
    private val nullableListOfAssetDtoAdapter: JsonAdapter<List<AssetDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AssetDto::class.java), emptySet(),
            "deliver")

    public override fun fromJson(reader: JsonReader): ParcelDtoAssets {
        var deliver: List<AssetDto>? = null
        var `return`: List<AssetDto>? = null
        // Bits still set mark properties absent from the JSON
        var mask0 = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    deliver = nullableListOfAssetDtoAdapter.fromJson(reader)
                    // Bit 0 marks deliver and bit 1 marks return; a duplicate key overwrites the
                    // earlier value and clears the same bit again.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    `return` = nullableListOfAssetDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared; with only deliver present, mask0 is -2 and the
        // defaults constructor supplies return.
        if (mask0 == -4) {
            return ParcelDtoAssets(
                deliver = deliver,
                `return` = `return`
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<ParcelDtoAssets> = this.constructorRef
                ?: ParcelDtoAssets::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments are the two lists, the mask, and null for the marker parameter.
        return localConstructor.newInstance(deliver, `return`, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: ParcelDtoAssets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliver")
        nullableListOfAssetDtoAdapter.toJson(writer, value_.deliver)
        writer.name("return")
        nullableListOfAssetDtoAdapter.toJson(writer, value_.`return`)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("ParcelDtoAssets")
        append(')')
    }
}
