/*
 * Reads and writes SfsCreateTaskExternalCarrierDto as a JSON object with three string keys, all
 * routed through one shared nullable String adapter. fromJson fills local variables as keys
 * arrive, in any order, and builds the DTO at the end. toJson writes the three keys in declaration
 * order.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfsCreateTaskExternalCarrierDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SfsCreateTaskExternalCarrierDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("associationRejected", "unassociationRejected", "trackingInfo")

    /**
     * One String adapter instance serves all three fields because they share a type, even though
     * it was requested under the first field's name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "associationRejected"
        )

    override fun fromJson(reader: JsonReader): SfsCreateTaskExternalCarrierDto {
        var associationRejected: String? = null
        var unassociationRejected: String? = null
        var trackingInfo: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Indexes follow the options table: 0 is associationRejected, 1 is
            // unassociationRejected and 2 is trackingInfo; any other key gives -1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> associationRejected = nullableStringAdapter.fromJson(reader)
                1 -> unassociationRejected = nullableStringAdapter.fromJson(reader)
                2 -> trackingInfo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SfsCreateTaskExternalCarrierDto(
            associationRejected,
            unassociationRejected,
            trackingInfo
        )
    }

    /**
     * Null fields are still named here; whether the key then appears with a null value depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SfsCreateTaskExternalCarrierDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("associationRejected")
        nullableStringAdapter.toJson(writer, value.associationRejected)
        writer.name("unassociationRejected")
        nullableStringAdapter.toJson(writer, value.unassociationRejected)
        writer.name("trackingInfo")
        nullableStringAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }

    override fun toString(): String =buildString(53) { append("GeneratedJsonAdapter(SfsCreateTaskExternalCarrierDto)") }
}
