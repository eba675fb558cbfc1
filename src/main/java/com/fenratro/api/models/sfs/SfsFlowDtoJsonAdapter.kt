/*
 * Converts SfsFlowDto to and from JSON with Moshi, mapping the id property to the JSON key "_id"
 * in both directions. Reading matches keys against a fixed option list, fills one local per field
 * and skips unknown keys. Once the object closes, it requires id and name and leaves flux and
 * planning null when they are absent. Writing always emits all four keys in the same order.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SfsFlowDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SfsFlowDto>() {
    /**
     * Indices 0 to 3 follow this order and select the branches in fromJson; "_id" is index 0, the
     * id field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "flux", "planning")

    /**
     * Shared by id and name, which both reject a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "flux")

    private val nullableSfsFlowPlanningDtoAdapter: JsonAdapter<SfsFlowPlanningDto?> =
        moshi.adapter(SfsFlowPlanningDto::class.java, emptySet(), "planning")

    override fun toString(): String = "GeneratedJsonAdapter(SfsFlowDto)"

    override fun fromJson(reader: JsonReader): SfsFlowDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var flux: String? = null
        var planning: SfsFlowPlanningDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "_id",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // flux and planning accept a JSON null or an absent key, and both give null.
                    flux = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    planning = nullableSfsFlowPlanningDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A document without "_id" fails here with an error naming property id and key _id, even
        // when name is present.
        return SfsFlowDto(
            id = id ?: throw missingProperty("id", "_id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                flux = flux,

                planning = planning
        )
    }

    override fun toJson(writer: JsonWriter, value_: SfsFlowDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written back as "_id" so the output reads back through the same option list.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("flux")
        nullableStringAdapter.toJson(writer, value_.flux)
        writer.name("planning")
        nullableSfsFlowPlanningDtoAdapter.toJson(writer, value_.planning)
        writer.endObject()
    }
}
