package com.fenratro.core.api.model

import com.google.gson.internal.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ParcelStatusUpdateRequestDto

/**
 * All three fields are required; a null or absent value for any of them stops the read.
 */
class UpdateParcelDeliveryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateParcelDeliveryRequest>() {

    /**
     * The position of each name is the index matched in fromJson, so the list order and the branch
     * numbers must agree.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "parcelId",
        "parcelProgress",
        "parcelStatusUpdateRequestDto",
    )

    /**
     * parcelId is the only String field, so this adapter serves just that one.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.c(
        String::class.java,
        emptySet(),
        "parcelId",
    )

    private val parcelProgressAdapter: JsonAdapter<ParcelProgress> = moshi.c(
        ParcelProgress::class.java,
        emptySet(),
        "parcelProgress",
    )

    private val parcelStatusUpdateRequestDtoAdapter: JsonAdapter<ParcelStatusUpdateRequestDto> =
        moshi.c(
            ParcelStatusUpdateRequestDto::class.java,
            emptySet(),
            "parcelStatusUpdateRequestDto",
        )

    override fun fromJson(reader: JsonReader): UpdateParcelDeliveryRequest {
        reader.o1()

        var parcelId: String? = null
        var parcelProgress: ParcelProgress? = null
        var parcelStatusUpdateRequestDto: ParcelStatusUpdateRequestDto? = null

        // A repeated key overwrites the value read earlier, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.F(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.K()
                    reader.R()
                }

                0 -> parcelId = stringAdapter.fromJson(reader)
                    ?: throw Util.l("parcelId", "parcelId", reader)

                1 -> parcelProgress = parcelProgressAdapter.fromJson(reader)
                    ?: throw Util.l("parcelProgress", "parcelProgress", reader)

                // A null nested DTO throws at once instead of being carried to the constructor.
                2 -> parcelStatusUpdateRequestDto = parcelStatusUpdateRequestDtoAdapter.fromJson(
                    reader,
                ) ?: throw Util.l(
                    "parcelStatusUpdateRequestDto",
                    "parcelStatusUpdateRequestDto",
                    reader,
                )
            }
        }

        reader.J0()

        // Fields are checked in declaration order, so parcelId is reported before parcelProgress
        // when both are absent.
        return UpdateParcelDeliveryRequest(
            parcelId = parcelId
                ?: throw Util.f("parcelId", "parcelId", reader),
            parcelProgress = parcelProgress
                ?: throw Util.f("parcelProgress", "parcelProgress", reader),
            parcelStatusUpdateRequestDto = parcelStatusUpdateRequestDto
                ?: throw Util.f(
                "parcelStatusUpdateRequestDto",
                "parcelStatusUpdateRequestDto",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateParcelDeliveryRequest?) {
        if (value_ == null) {
            c.n(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
            return
        }

        // Keys are written in fixed declaration order, whatever order they were read in.
        writer.n()
        writer.C("parcelId")
        stringAdapter.toJson(writer, value_.parcelId)

        writer.C("parcelProgress")
        parcelProgressAdapter.toJson(writer, value_.parcelProgress)

        writer.C("parcelStatusUpdateRequestDto")
        parcelStatusUpdateRequestDtoAdapter.toJson(writer, value_.parcelStatusUpdateRequestDto)

        writer.r()
    }

    /**
     * 49 = 21 for "GeneratedJsonAdapter(" + 27 for the class name + 1 for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter")
        append('(')
        append("UpdateParcelDeliveryRequest")
        append(')')
    }
}
