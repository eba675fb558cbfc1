/*
 * Moshi adapter that reads and writes an AddReturnedItemsToParcelRequest as a JSON object with the
 * keys parcelId and returnedItems. Reading puts each known key into a nullable local and skips
 * unknown keys. It builds the request only after the object closes, so key order does not matter.
 * The item list goes to a list adapter that Moshi resolves for ReturnItemPayload elements. Writing
 * emits both keys in a fixed order.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddReturnedItemsToParcelRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddReturnedItemsToParcelRequest>() {

    /**
     * The position in this list is what selectName returns below: 0 for parcelId, 1 for
     * returnedItems, and -1 for any other key.
     */
    private val options = JsonReader.Options.of("parcelId", "returnedItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parcelId")
    private val listOfReturnItemPayloadAdapter: JsonAdapter<List<AddReturnedItemsToParcelRequest.ReturnItemPayload>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AddReturnedItemsToParcelRequest.ReturnItemPayload::class.java),
            emptySet(),
            "returnedItems",
        )

    override fun fromJson(reader: JsonReader): AddReturnedItemsToParcelRequest {
        reader.beginObject()
        var _parcelId: String? = null
        var _returnedItems: List<AddReturnedItemsToParcelRequest.ReturnItemPayload>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, so extra fields in
                    // the JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while a missing key is caught only after
                    // the loop.
                    _parcelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parcelId", "parcelId", reader)
                }
                1 -> {
                    _returnedItems = listOfReturnItemPayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("returnedItems", "returnedItems", reader)
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value; a key never seen leaves the local null, and
        // missingProperty is thrown.
        val parcelId = _parcelId
            ?: throw Util.missingProperty("parcelId", "parcelId", reader)
        val returnedItems = _returnedItems
            ?: throw Util.missingProperty("returnedItems", "returnedItems", reader)
        return AddReturnedItemsToParcelRequest(
            parcelId = parcelId,
            returnedItems = returnedItems,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddReturnedItemsToParcelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parcelId")
        stringAdapter.toJson(writer, value_.parcelId)
        writer.name("returnedItems")
        listOfReturnItemPayloadAdapter.toJson(writer, value_.returnedItems)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"AddReturnedItemsToParcelRequest"})"
}
