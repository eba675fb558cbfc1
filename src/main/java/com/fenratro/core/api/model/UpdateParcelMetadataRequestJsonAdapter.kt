/*
 * Turns an UpdateParcelMetadataRequest into a two-key JSON object and back using Moshi, with one
 * adapter for the id string and one for the metadata map. fromJson reads the object's names once,
 * matching each against a prebuilt options table. It keeps each value in a local until the object
 * closes, and only then checks that both were seen before building the request. A JSON null for
 * either key fails at once. A missing key fails only after the whole object has been read. toJson
 * always writes the two keys in the same order.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateParcelMetadataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateParcelMetadataRequest>() {
    /**
     * selectName returns the index in this list, so parcelId maps to 0 and metadata to 1; the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parcelId", "metadata")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "parcelId")

    /**
     * Built as the parameterized type Map<String, Any>, so each map value is read and written by
     * whichever adapter Moshi resolves for Any.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "metadata",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateParcelMetadataRequest)"

    override fun fromJson(reader: JsonReader): UpdateParcelMetadataRequest {
        reader.beginObject()
        var parcelId: String? = null
        var metadata: Map<String, Any?>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and then value, so extra fields in the JSON
                    // are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    parcelId = stringAdapter.fromJson(reader)
                    if (parcelId == null) {
                        throw Util.unexpectedNull("parcelId", "parcelId", reader)
                    }
                }

                1 -> {
                    metadata = mapOfStringNullableAnyAdapter.fromJson(reader)
                    if (metadata == null) {
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                    }
                }
            }
        }
        // Presence is checked here, after the object is closed; a value that is still null at this
        // point means the key never appeared.
        reader.endObject()
        return UpdateParcelMetadataRequest(
            parcelId = parcelId ?: throw Util.missingProperty("parcelId", "parcelId", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateParcelMetadataRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parcelId")
        stringAdapter.toJson(writer, value_.parcelId)
        writer.name("metadata")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
