/*
 * Converts UpdateSequenceRequestDtoOptions to and from JSON with the keys "resequence" and
 * "prechecks". The list goes through a Moshi adapter built for List<UpdateSequenceItemRequestDto>,
 * which decodes each element with the adapter Moshi resolves for that element type. The flag goes
 * through the primitive boolean adapter. Unknown keys are skipped. An explicit null for either key
 * throws at once, and a missing key throws after endObject, so both fields are set on return.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateSequenceRequestDtoOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateSequenceRequestDtoOptions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("resequence", "prechecks")

    /**
     * Types.newParameterizedType keeps the element type, so each array element is decoded as
     * UpdateSequenceItemRequestDto rather than as a generic map.
     */
    private val listOfUpdateSequenceItemRequestDtoAdapter: JsonAdapter<List<UpdateSequenceItemRequestDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UpdateSequenceItemRequestDto::class.java),
            emptySet(),
            "resequence"
        )

    /**
     * Because this is the primitive boolean type, a JSON null fails inside this adapter when it is
     * read.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "prechecks"
    )

    override fun fromJson(reader: JsonReader): UpdateSequenceRequestDtoOptions {
        var resequence: List<UpdateSequenceItemRequestDto>? = null
        // Boxed Boolean, so null can mean "key not seen yet"; false is a real value and cannot
        // serve as that marker.
        var prechecks: Boolean? = null

        reader.beginObject()
        var i: Int

        while (true) {
            if (!reader.hasNext()) {
                break
            }
            i = reader.selectName(options)
            if (i != -1) {
                if (i == 0) {
                    resequence = listOfUpdateSequenceItemRequestDtoAdapter.fromJson(reader)
                    // An empty array is accepted; only a JSON null reaches this throw.
                    if (resequence == null) {
                        throw Util.unexpectedNull("resequence", "resequence", reader)
                    }
                } else if (i == 1) {
                    prechecks = booleanAdapter.fromJson(reader)
                    if (prechecks == null) {
                        throw Util.unexpectedNull("prechecks", "prechecks", reader)
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // {} or an object with only unknown keys reaches this point with both locals null and
        // fails on resequence first.
        if (resequence == null) {
            throw Util.missingProperty("resequence", "resequence", reader)
        }
        if (prechecks == null) {
            throw Util.missingProperty("prechecks", "prechecks", reader)
        }

        return UpdateSequenceRequestDtoOptions(resequence, prechecks)
    }


    override fun toJson(writer: JsonWriter, value_: UpdateSequenceRequestDtoOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resequence")
        listOfUpdateSequenceItemRequestDtoAdapter.toJson(writer, value_.resequence)
        writer.name("prechecks")
        booleanAdapter.toJson(writer, value_.prechecks)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateSequenceRequestDtoOptions)"
    }
}
