/*
 * Reads and writes ContactlessCompletionData, nested in UpdateParcelDeliveryRequest, as a JSON
 * object with a required boolean, forced, and two optional fields, reason and method. Unlike the
 * other adapters here, reason and method are read with nullable adapters and no null check, so a
 * JSON null and an absent key both give null. toJson passes all three names to the writer in the
 * order of the options table.
 */
package com.fenratro.core.api.model

import com.google.gson.internal.ThrowHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason
import com.fenratro.core.model.ContactlessMethod

class UpdateParcelDeliveryRequest_ContactlessCompletionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateParcelDeliveryRequest.ContactlessCompletionData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "forced",
        "reason",
        "method",
    )

    /**
     * This adapter is requested for the primitive boolean type; forced is required, and a null for
     * it is rejected below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "forced",
    )

    /**
     * Typed as nullable so that a null reason can be read and passed on without error.
     */
    private val nullableContactlessDeliveryConfirmationSkipReasonAdapter:
            JsonAdapter<ContactlessDeliveryConfirmationSkipReason?> = moshi.adapter(
        ContactlessDeliveryConfirmationSkipReason::class.java,
        emptySet(),
        "reason",
    )

    private val nullableContactlessMethodAdapter: JsonAdapter<ContactlessMethod?> = moshi.adapter(
        ContactlessMethod::class.java,
        emptySet(),
        "method",
    )

    override fun fromJson(reader: JsonReader): UpdateParcelDeliveryRequest.ContactlessCompletionData {
        reader.beginObject()

        // A null forced after the loop means the key never appeared, which is an error, while a
        // null reason or method is kept as it is.
        var forced: Boolean? = null
        var reason: ContactlessDeliveryConfirmationSkipReason? = null
        var method: ContactlessMethod? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> forced = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("forced", "forced", reader)

                // There is no null check here, so an explicit null reason and a missing reason
                // give the same result.
                1 -> reason = nullableContactlessDeliveryConfirmationSkipReasonAdapter.fromJson(
                    reader,
                )

                2 -> method = nullableContactlessMethodAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return UpdateParcelDeliveryRequest.ContactlessCompletionData(
            forced = forced
                ?: throw Util.missingProperty("forced", "forced", reader),
            reason = reason,
            method = method,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateParcelDeliveryRequest.ContactlessCompletionData?,
    ) {
        if (value_ == null) {
            ThrowHelpers.throwNullPointer(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
            return
        }

        writer.beginObject()
        writer.name("forced")
        booleanAdapter.toJson(writer, value_.forced)

        // The reason name is written even when reason is null, leaving the null value to the
        // nullable adapter and the writer.
        writer.name("reason")
        nullableContactlessDeliveryConfirmationSkipReasonAdapter.toJson(writer, value_.reason)

        writer.name("method")
        nullableContactlessMethodAdapter.toJson(writer, value_.method)

        writer.endObject()
    }

    /**
     * Capacity 75: 20 for GeneratedJsonAdapter, 53 for the dotted nested class name, plus two
     * parentheses.
     */
    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter")
        append('(')
        append("UpdateParcelDeliveryRequest.ContactlessCompletionData")
        append(')')
    }
}
