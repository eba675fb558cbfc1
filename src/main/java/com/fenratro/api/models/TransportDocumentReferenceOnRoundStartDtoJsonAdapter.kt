/*
 * Converts TransportDocumentReferenceOnRoundStartDto to and from a JSON object with senderId and
 * reference strings. Because neither property has a default, fromJson needs no bit mask or
 * reflective constructor. It reads both values into locals, skips unknown keys, and calls the
 * constructor directly once the object ends. toJson writes the two keys in that order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransportDocumentReferenceOnRoundStartDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransportDocumentReferenceOnRoundStartDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("senderId", "reference")

    /**
     * One String adapter serves both keys, since they share a type and have no annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "senderId")

    override fun fromJson(reader: JsonReader): TransportDocumentReferenceOnRoundStartDto {
        var senderId: String? = null
        var reference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here with unexpectedNull; a repeated key keeps its last
                // value.
                0 -> senderId = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("senderId", "senderId", reader)

                1 -> reference = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("reference", "reference", reader)
            }
        }
        reader.endObject()
        // An absent key throws missingProperty. senderId is checked before reference, so a body
        // lacking both reports senderId.
        return TransportDocumentReferenceOnRoundStartDto(
            senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransportDocumentReferenceOnRoundStartDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("senderId")
        stringAdapter.toJson(writer, value.senderId)
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransportDocumentReferenceOnRoundStartDto)"
}
