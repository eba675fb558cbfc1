/*
 * Converts a ReturnedProductWithAmount to and from a two-key JSON object, with the product nested
 * as an object under returnedProduct. The nested object is read and written by the adapter the
 * Moshi instance supplies for ReturnedProduct, so that adapter's required-field rules apply inside
 * it. Both keys are required: a JSON null is rejected while the key is read, and an absent key is
 * rejected after the object closes.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ReturnedProductWithAmount]
 */
class ReturnedProductWithAmountJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ReturnedProductWithAmount>() {

    /**
     * selectName returns 0 or 1 from this list, and these indexes match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("returnedProduct", "amount")

    private val returnedProductAdapter: JsonAdapter<ReturnedProduct> =
        moshi.adapter(ReturnedProduct::class.java, emptySet(), "returnedProduct")

    /**
     * The primitive int type is used here, which matches the non-null amount property.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): ReturnedProductWithAmount {
        reader.beginObject()
        var returnedProduct: ReturnedProduct? = null
        var amount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Other keys and their values are skipped, so extra fields do not break
                    // reading.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    returnedProduct = returnedProductAdapter.fromJson(reader)
                    if (returnedProduct == null) throw Util.unexpectedNull("returnedProduct", "returnedProduct", reader)
                }
                1 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
        }
        reader.endObject()

        // For example, {"amount":2} with no returnedProduct key fails at this line.
        if (returnedProduct == null) throw Util.missingProperty("returnedProduct", "returnedProduct", reader)
        if (amount == null) throw Util.missingProperty("amount", "amount", reader)

        return ReturnedProductWithAmount(returnedProduct = returnedProduct, amount = amount)
    }

    override fun toJson(writer: JsonWriter, value_: ReturnedProductWithAmount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnedProduct")
        returnedProductAdapter.toJson(writer, value_.returnedProduct)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReturnedProductWithAmount)"
}
