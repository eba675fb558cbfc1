/*
 * Moshi adapter for one returned item that maps the JSON keys name, description, barcode and type
 * to the payload's four nullable strings. Unlike the parcel request adapter, reading never throws
 * for a missing or null field; the matching local just stays null. Unknown keys are skipped.
 * Writing names all four keys in a fixed order.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddReturnedItemsToParcelRequest_ReturnItemPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddReturnedItemsToParcelRequest.ReturnItemPayload>() {

    private val options = JsonReader.Options.of("name", "description", "barcode", "type")

    /**
     * One String adapter serves all four fields, and Moshi's built-in String adapter returns null
     * for a JSON null. Here that null is kept, not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): AddReturnedItemsToParcelRequest.ReturnItemPayload {
        reader.beginObject()
        // The locals start as null, so any key absent from the JSON leaves its field null in the
        // payload, e.g. {"barcode":"123"} yields only a barcode.
        var _name: String? = null
        var _description: String? = null
        var _barcode: String? = null
        var _type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _name = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    _description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    _barcode = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    _type = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No missingProperty checks follow, because every constructor parameter is nullable.
        val name = _name
        val description = _description
        val barcode = _barcode
        val type = _type
        return AddReturnedItemsToParcelRequest.ReturnItemPayload(
            name = name,
            description = description,
            barcode = barcode,
            type = type,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddReturnedItemsToParcelRequest.ReturnItemPayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AddReturnedItemsToParcelRequest.ReturnItemPayload"})"
}
