/*
 * Reads and writes AssetDto as a JSON object keyed assetId, name, price and amount. fromJson keeps
 * values in locals and skips unknown keys. It rejects a JSON null in any of the three required
 * fields as soon as it is read, and rejects their absence once the object closes. mask0 tracks
 * whether amount appeared: if it did, the ordinary constructor runs. Otherwise the
 * default-applying constructor is used, looked up by reflection and kept in constructorRef.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("assetId", "name", "price", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assetId")

    /**
     * Primitive double adapter, so a JSON null comes back as null and is turned into
     * unexpectedNull below.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<AssetDto>? = null

    override fun fromJson(reader: JsonReader): AssetDto {
        reader.beginObject()
        var assetId: String? = null
        var name: String? = null
        var price: Double? = null
        // amount is the only field with a default, so it alone owns a bit in mask0: bit 3, value
        // 8, as the fourth parameter.
        var amount: Int? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    assetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId", "assetId", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    price =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "price",
                            "price",
                            reader
                        )
                }
                3 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so null is passed as a given
                    // value rather than through the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // -9 means amount was read; the only other value reaching here is -1, meaning amount was
        // absent.
        if (mask0 == 0xfffffff7.toInt()) {
            return AssetDto(
                assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                amount = amount
            )
        }
        // Missing optional fields: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<AssetDto> = this.constructorRef
            ?: AssetDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The type list must match AssetDto's synthetic constructor: primitive double for price,
        // boxed Integer for amount, then the int mask and the marker, which is passed as null.
        return localConstructor.newInstance(
            assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            amount,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetId")
        stringAdapter.toJson(writer, value_.assetId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        // amount is written even when null, leaving the writer's serializeNulls setting to decide
        // whether the key appears.
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssetDto)"
}
