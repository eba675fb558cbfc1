/*
 * Converts a ReturnedProduct to and from a JSON object with eight keys, one per constructor
 * property. Reading walks the object key by key, matches each name against a fixed options table
 * and passes the value to one of four typed delegate adapters. Writing emits every key in one
 * fixed order. productId and name must be present and non-null, while the other six fields stay
 * null when they are absent or when the JSON holds null.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ReturnedProduct].
 */
class ReturnedProductJsonAdapter (moshi: Moshi) : JsonAdapter<ReturnedProduct>(){
    /**
     * selectName returns the index of a name in this list, and the branches in fromJson are keyed
     * by those indexes, so adding or reordering a name means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId", "name", "barcode", "description", "unitPrice", "type", "groupId", "quantity"
    )


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "productId"
    )

    /**
     * One delegate serves barcode, description, type and groupId, and a JSON null for any of them
     * simply yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "barcode"
    )

    /**
     * The boxed Double type lets unitPrice stay null instead of forcing a primitive value.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "unitPrice"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "quantity"
    )


    override fun fromJson(reader: JsonReader): ReturnedProduct {

        reader.beginObject()
        var productId: String? = null
        var name: String? = null
        var barcode: String? = null
        var description: String? = null
        var unitPrice: Double? = null
        var type: String? = null
        var groupId: String? = null
        var quantity: Int? = null

        while (reader.hasNext()) {
            // Keys may come in any order; a key seen twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    // An explicit null for productId is rejected here, separately from the
                    // missing-key error raised after the loop.
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)

                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                }
                2 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                }
                3 ->{
                    description = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    unitPrice = nullableDoubleAdapter.fromJson(reader)
                }
                5 ->
                {
                    type = nullableStringAdapter.fromJson(reader)
                }
                6 ->
                {
                    groupId = nullableStringAdapter.fromJson(reader)
                }
                7 ->
                {
                    quantity = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Reached only when the key never appeared; for example {"name":"Box"} gets through the
        // loop and then fails on productId.
        if (productId == null) {
            throw Util.missingProperty(
                "productId", "productId", reader
            )
        }

        if (name == null) {
            throw Util.missingProperty(
                "name", "name", reader
            )
        }
        return ReturnedProduct(
            productId = productId,
            name = name,
            barcode = barcode,
            description = description,
            unitPrice = unitPrice,
            type = type,
            groupId = groupId,
            quantity = quantity
        )

    }

    override fun toJson(writer: JsonWriter, value_: ReturnedProduct?) {
        // Null is refused rather than written as JSON null, so callers must wrap the adapter in
        // nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        // A null field is still passed to the writer, and the writer's serializeNulls setting
        // decides whether the key appears in the output.
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value_.unitPrice)


        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value_.groupId)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)

        writer.endObject()

    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReturnedProduct)"
    }

}
