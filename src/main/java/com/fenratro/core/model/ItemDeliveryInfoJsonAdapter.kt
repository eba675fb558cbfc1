/*
 * Converts ItemDeliveryInfo to and from a JSON object with Moshi, using delegate adapters built
 * once from the given Moshi and reused on every call. fromJson reads the keys in any order and
 * keeps each value in a nullable local. It builds ItemDeliveryInfo only after endObject, and fails
 * if any field other than processedQuantity is absent. toJson writes the five fields in a fixed
 * order.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemDeliveryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ItemDeliveryInfo>() {

    /**
     * The order of these names fixes the index that selectName returns, so the branches in
     * fromJson must follow it; "totalQuantity" is index 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("itemId", "isSelected", "totalQuantity", "processedQuantity", "deliveredQuantity")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "itemId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalQuantity")

    /**
     * Uses the boxed Integer type so that a JSON null can be read and written, since
     * processedQuantity is the only nullable field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "processedQuantity")

    override fun fromJson(reader: JsonReader): ItemDeliveryInfo {
        reader.beginObject()
        // Null in these locals means the key has not been seen yet; if a key is repeated, the
        // later value overwrites the earlier one.
        var itemId: String? = null
        var isSelected: Boolean? = null
        var totalQuantity: Int? = null
        var processedQuantity: Int? = null
        var deliveredQuantity: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value, and unknown keys end up ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                1 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                2 -> totalQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalQuantity", "totalQuantity", reader)
                3 -> processedQuantity = nullableIntAdapter.fromJson(reader)
                4 -> deliveredQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveredQuantity", "deliveredQuantity", reader)
            }
        }
        reader.endObject()

        // Input {"itemId":"a","isSelected":true,"totalQuantity":5,"deliveredQuantity":3} yields
        // processedQuantity null, while leaving out "deliveredQuantity" throws a missing-property
        // error here; an explicit null in a required field already fails inside the loop.
        return ItemDeliveryInfo(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader),
            totalQuantity = totalQuantity ?: throw Util.missingProperty("totalQuantity", "totalQuantity", reader),
            processedQuantity = processedQuantity,
            deliveredQuantity = deliveredQuantity ?: throw Util.missingProperty("deliveredQuantity", "deliveredQuantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemDeliveryInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("totalQuantity")
        intAdapter.toJson(writer, value_.totalQuantity)
        writer.name("processedQuantity")
        nullableIntAdapter.toJson(writer, value_.processedQuantity)
        writer.name("deliveredQuantity")
        intAdapter.toJson(writer, value_.deliveredQuantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemDeliveryInfo)"
}
