/*
 * Converts TransportDocumentStreamDto to and from JSON with Moshi. One String adapter covers both
 * senderId and reference, and a list adapter covers versions. fromJson gathers the fields in any
 * key order, skips unknown keys, and then checks which fields are required. toJson writes all
 * three keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransportDocumentStreamDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransportDocumentStreamDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "senderId",
            "reference",
            "versions")

    /**
     * This adapter is shared by senderId and reference, even though its lookup is labelled with
     * senderId.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(),
        "senderId")

    private val listOfTransportDocumentVersionDtoAdapter:
            JsonAdapter<List<TransportDocumentVersionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TransportDocumentVersionDto::class.java), emptySet(), "versions")

    override fun toString(): String = "GeneratedJsonAdapter(TransportDocumentStreamDto)"

    override fun fromJson(reader: JsonReader): TransportDocumentStreamDto {
        var senderId: kotlin.String? = null
        var reference: kotlin.String? = null
        var versions: List<TransportDocumentVersionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either string field throws here instead of being
                // treated as absent.
                0 -> senderId = stringAdapter.fromJson(reader) ?: throw	 Util.unexpectedNull("senderId",
                    "senderId", reader)
                1 -> reference = stringAdapter.fromJson(reader) ?: throw	 Util.unexpectedNull("reference",
                    "reference", reader)
                2 -> versions = listOfTransportDocumentVersionDtoAdapter.fromJson(reader) ?: throw	 Util.unexpectedNull("versions",
                    "versions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"senderId":"a","reference":"b"} yields an empty versions list, while omitting
        // reference throws a missing-property error naming it.
        return TransportDocumentStreamDto(
            senderId = senderId ?: throw	 Util.missingProperty("senderId", "senderId", reader),
            reference = reference ?: throw	 Util.missingProperty("reference", "reference", reader),
            versions = versions ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransportDocumentStreamDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("senderId")
        stringAdapter.toJson(writer, value_.senderId)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        // versions is always written, so an empty list comes out as [].
        writer.name("versions")
        listOfTransportDocumentVersionDtoAdapter.toJson(writer, value_.versions)
        writer.endObject()
    }
}
