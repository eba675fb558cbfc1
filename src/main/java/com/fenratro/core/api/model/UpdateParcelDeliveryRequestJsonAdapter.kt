/*
 * Reads and writes UpdateParcelDeliveryRequest as a JSON object with three required fields:
 * parcelId, parcelProgress and parcelStatusUpdateRequestDto. The constructor gets an adapter for
 * each field type from Moshi, and parcelProgress and the status DTO are handed entirely to those
 * adapters, so their JSON shape is set there. fromJson accepts the fields in any order and skips
 * unknown names. It throws on an explicit null while reading and on an absent field once the
 * object is closed. toJson writes the three fields in the order of the options table.
 */
package com.fenratro.core.api.model

import com.google.gson.internal.ThrowHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ParcelStatusUpdateRequestDto

class UpdateParcelDeliveryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateParcelDeliveryRequest>() {

    /**
     * selectName returns 0, 1 or 2 for these names and -1 for any other, and the when in fromJson
     * maps those numbers to fields, so this list order must match its branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "parcelId",
        "parcelProgress",
        "parcelStatusUpdateRequestDto",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "parcelId",
    )

    private val parcelProgressAdapter: JsonAdapter<ParcelProgress> = moshi.adapter(
        ParcelProgress::class.java,
        emptySet(),
        "parcelProgress",
    )

    private val parcelStatusUpdateRequestDtoAdapter: JsonAdapter<ParcelStatusUpdateRequestDto> =
        moshi.adapter(
            ParcelStatusUpdateRequestDto::class.java,
            emptySet(),
            "parcelStatusUpdateRequestDto",
        )

    override fun fromJson(reader: JsonReader): UpdateParcelDeliveryRequest {
        reader.beginObject()

        // Null here means the name has not been seen yet; a missing field becomes an error only
        // after endObject.
        var parcelId: String? = null
        var parcelProgress: ParcelProgress? = null
        var parcelStatusUpdateRequestDto: ParcelStatusUpdateRequestDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> parcelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parcelId", "parcelId", reader)

                1 -> parcelProgress = parcelProgressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parcelProgress", "parcelProgress", reader)

                2 -> parcelStatusUpdateRequestDto = parcelStatusUpdateRequestDtoAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "parcelStatusUpdateRequestDto",
                    "parcelStatusUpdateRequestDto",
                    reader,
                )
            }
        }

        reader.endObject()

        // Arguments are checked left to right, so when several fields are missing the exception
        // names parcelId first, then parcelProgress.
        return UpdateParcelDeliveryRequest(
            parcelId = parcelId
                ?: throw Util.missingProperty("parcelId", "parcelId", reader),
            parcelProgress = parcelProgress
                ?: throw Util.missingProperty("parcelProgress", "parcelProgress", reader),
            parcelStatusUpdateRequestDto = parcelStatusUpdateRequestDto
                ?: throw Util.missingProperty(
                "parcelStatusUpdateRequestDto",
                "parcelStatusUpdateRequestDto",
                reader,
            ),
        )
    }

    /**
     * For a null request nothing is written: the helper receives a message suggesting nullSafe(),
     * and the method returns.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateParcelDeliveryRequest?) {
        if (value_ == null) {
            ThrowHelpers.throwNullPointer(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
            return
        }

        writer.beginObject()
        writer.name("parcelId")
        stringAdapter.toJson(writer, value_.parcelId)

        writer.name("parcelProgress")
        parcelProgressAdapter.toJson(writer, value_.parcelProgress)

        writer.name("parcelStatusUpdateRequestDto")
        parcelStatusUpdateRequestDtoAdapter.toJson(writer, value_.parcelStatusUpdateRequestDto)

        writer.endObject()
    }

    /**
     * Capacity 49: 20 for GeneratedJsonAdapter, 27 for UpdateParcelDeliveryRequest and two
     * parentheses.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter")
        append('(')
        append("UpdateParcelDeliveryRequest")
        append(')')
    }
}
