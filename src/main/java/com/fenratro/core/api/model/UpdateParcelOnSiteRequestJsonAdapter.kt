/*
 * Maps an UpdateParcelOnSiteRequest to a JSON object with the keys parcelId and
 * onSiteUpdateRequestDto, and back again. The nested payload is handled by whatever adapter Moshi
 * supplies for OnSiteUpdateRequestDto. fromJson stores each matched value in a local. If either
 * key's value is JSON null, it throws straight away. After endObject it throws if either key never
 * appeared. toJson rejects a null request and writes both keys in fixed order.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.api.models.OnSiteUpdateRequestDto

class UpdateParcelOnSiteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateParcelOnSiteRequest>() {
    /**
     * The list order sets the selectName indexes: 0 is the id and 1 is the payload, matching the
     * when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("parcelId", "onSiteUpdateRequestDto")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "parcelId")

    private val onSiteUpdateRequestDtoAdapter: JsonAdapter<OnSiteUpdateRequestDto> =
        moshi.adapter(OnSiteUpdateRequestDto::class.java, emptySet(), "onSiteUpdateRequestDto")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateParcelOnSiteRequest)"

    override fun fromJson(reader: JsonReader): UpdateParcelOnSiteRequest {
        reader.beginObject()
        var parcelId: String? = null
        var onSiteUpdateRequestDto: OnSiteUpdateRequestDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their values, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    parcelId = stringAdapter.fromJson(reader)
                    if (parcelId == null) {
                        throw Util.unexpectedNull("parcelId", "parcelId", reader)
                    }
                }

                1 -> {
                    // A repeated key replaces the earlier payload; only the last one is kept.
                    onSiteUpdateRequestDto = onSiteUpdateRequestDtoAdapter.fromJson(reader)
                    if (onSiteUpdateRequestDto == null) {
                        throw Util.unexpectedNull("onSiteUpdateRequestDto", "onSiteUpdateRequestDto", reader)
                    }
                }
            }
        }
        reader.endObject()
        // With no keys at all, for example {}, the parcelId check runs first, so parcelId is the
        // property reported missing.
        return UpdateParcelOnSiteRequest(
            parcelId = parcelId ?: throw Util.missingProperty("parcelId", "parcelId", reader),
            onSiteUpdateRequestDto = onSiteUpdateRequestDto
                ?: throw Util.missingProperty("onSiteUpdateRequestDto", "onSiteUpdateRequestDto", reader),
        )
    }

    /**
     * Both fields are non-null, so the output always contains both keys.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateParcelOnSiteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parcelId")
        stringAdapter.toJson(writer, value_.parcelId)
        writer.name("onSiteUpdateRequestDto")
        onSiteUpdateRequestDtoAdapter.toJson(writer, value_.onSiteUpdateRequestDto)
        writer.endObject()
    }
}
