/*
 * Reads and writes RecipientIdentificationRequest as a JSON object with two required fields,
 * parcelId and recipientIdentificationDto. The nested object goes to the
 * RecipientIdentificationDto adapter obtained from Moshi at construction, so its JSON shape is set
 * by that adapter, not here. fromJson fails on an explicit null as soon as the field is read, and
 * on an absent field after the object closes. toJson writes both fields in the order of the
 * options table.
 */
package com.fenratro.core.api.model

import com.google.gson.internal.ThrowHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.RecipientIdentificationDto

class RecipientIdentificationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecipientIdentificationRequest>() {

    /**
     * Index 0 is parcelId and index 1 is recipientIdentificationDto; the when branches in fromJson
     * rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "parcelId",
        "recipientIdentificationDto",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "parcelId",
    )

    private val recipientIdentificationDtoAdapter: JsonAdapter<RecipientIdentificationDto> =
        moshi.adapter(
            RecipientIdentificationDto::class.java,
            emptySet(),
            "recipientIdentificationDto",
        )

    override fun fromJson(reader: JsonReader): RecipientIdentificationRequest {
        reader.beginObject()

        var parcelId: String? = null
        var recipientIdentificationDto: RecipientIdentificationDto? = null

        // Fields may arrive in any order; a repeated name overwrites the earlier value, and
        // unknown names are dropped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> parcelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parcelId", "parcelId", reader)

                1 -> recipientIdentificationDto = recipientIdentificationDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "recipientIdentificationDto",
                        "recipientIdentificationDto",
                        reader,
                    )
            }
        }

        reader.endObject()

        return RecipientIdentificationRequest(
            parcelId = parcelId
                ?: throw Util.missingProperty("parcelId", "parcelId", reader),
            recipientIdentificationDto = recipientIdentificationDto
                ?: throw Util.missingProperty(
                    "recipientIdentificationDto",
                    "recipientIdentificationDto",
                    reader,
                ),
        )
    }

    /**
     * A null request writes nothing: the helper gets a message pointing callers to nullSafe(),
     * then the method returns.
     */
    override fun toJson(writer: JsonWriter, value_: RecipientIdentificationRequest?) {
        if (value_ == null) {
            ThrowHelpers.throwNullPointer(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
            return
        }

        writer.beginObject()
        writer.name("parcelId")
        stringAdapter.toJson(writer, value_.parcelId)

        writer.name("recipientIdentificationDto")
        recipientIdentificationDtoAdapter.toJson(writer, value_.recipientIdentificationDto)

        writer.endObject()
    }

    /**
     * Capacity 52: 20 characters for GeneratedJsonAdapter, 30 for RecipientIdentificationRequest,
     * plus the two parentheses.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RecipientIdentificationRequest")
        append(')')
    }
}
