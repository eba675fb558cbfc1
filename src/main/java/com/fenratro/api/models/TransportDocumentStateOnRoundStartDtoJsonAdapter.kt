/*
 * Converts TransportDocumentStateOnRoundStartDto to and from JSON with Moshi. The enum adapter for
 * status and the list adapter for documents are both fetched from the given Moshi once, when the
 * adapter is built. Reading matches each key against a fixed options table, skips unknown keys,
 * and requires status, while an absent documents key becomes an empty list. Writing always emits
 * both keys, status first.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransportDocumentStateOnRoundStartDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransportDocumentStateOnRoundStartDto>() {
    /**
     * The position of each name here is the index that selectName returns, so fromJson's branches
     * 0 and 1 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "status",
            "documents")

    private val transportDocumentStatusOnRoundStartDtoAdapter:
            JsonAdapter<TransportDocumentStatusOnRoundStartDto> =
        moshi.adapter(TransportDocumentStatusOnRoundStartDto::class.java, emptySet(), "status")

    private val listOfTransportDocumentReferenceOnRoundStartDtoAdapter:
            JsonAdapter<List<TransportDocumentReferenceOnRoundStartDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TransportDocumentReferenceOnRoundStartDto::class.java), emptySet(), "documents")

    override fun toString(): String = "GeneratedJsonAdapter(TransportDocumentStateOnRoundStartDto)"

    override fun fromJson(reader: JsonReader): TransportDocumentStateOnRoundStartDto {
        var status: TransportDocumentStatusOnRoundStartDto? = null
        var documents: List<TransportDocumentReferenceOnRoundStartDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with an explicit JSON null throws at once, whereas an absent
                // status key only fails after endObject.
                0 -> status = transportDocumentStatusOnRoundStartDtoAdapter.fromJson(reader) ?: throw	 Util.unexpectedNull("status",
                    "status", reader)
                1 -> documents = listOfTransportDocumentReferenceOnRoundStartDtoAdapter.fromJson(reader) ?: throw	 Util.unexpectedNull("documents",
                    "documents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":"PENDING"} builds documents as emptyList(), while {"documents":[]}
        // throws a missing-property error for status.
        return TransportDocumentStateOnRoundStartDto(
            status = status ?: throw	 Util.missingProperty("status", "status", reader),
            documents = documents ?: emptyList()
        )
    }

    /**
     * Null input is refused because this adapter always writes an object; callers needing nullable
     * output wrap it with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TransportDocumentStateOnRoundStartDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        transportDocumentStatusOnRoundStartDtoAdapter.toJson(writer, value_.status)
        writer.name("documents")
        listOfTransportDocumentReferenceOnRoundStartDtoAdapter.toJson(writer, value_.documents)
        writer.endObject()
    }
}
