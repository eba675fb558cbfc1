/*
 * Converts VOIPTaskStatusResponseDTO to and from a JSON object with the keys enabled,
 * hasPrimaryPhone and extraPhoneCount, using Moshi's Boolean and Int adapters for the values.
 * Reading fills three nullable locals as keys arrive, in any order. It builds the DTO only after
 * the whole object is consumed, so every key must be present and non-null. Writing always emits
 * all three keys in a fixed order.
 */
package com.fenratro.api.models.voip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VOIPTaskStatusResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VOIPTaskStatusResponseDTO>() {
    /**
     * The order of these names fixes the indexes that selectName returns and fromJson matches: 0
     * is enabled, 1 is hasPrimaryPhone and 2 is extraPhoneCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled",
        "hasPrimaryPhone",
        "extraPhoneCount")

    /**
     * This one Boolean adapter serves both boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "extraPhoneCount")

    override fun toString(): String = "GeneratedJsonAdapter(VOIPTaskStatusResponseDTO)"

    override fun fromJson(reader: JsonReader): VOIPTaskStatusResponseDTO {
        var enabled: Boolean? = null
        var hasPrimaryPhone: Boolean? = null
        var extraPhoneCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. If a key repeats,
            // the last value wins. An explicit JSON null throws at once rather than counting as
            // absent.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                        "enabled", reader)
                }
                1 -> {
                    hasPrimaryPhone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPrimaryPhone",
                        "hasPrimaryPhone", reader)
                }
                2 -> {
                    extraPhoneCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraPhoneCount",
                        "extraPhoneCount", reader)
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, which throws here; for example,
        // {"enabled":true,"hasPrimaryPhone":false} fails on extraPhoneCount.
        return VOIPTaskStatusResponseDTO(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            hasPrimaryPhone = hasPrimaryPhone ?: throw Util.missingProperty("hasPrimaryPhone",
                "hasPrimaryPhone", reader),
            extraPhoneCount = extraPhoneCount ?: throw Util.missingProperty("extraPhoneCount",
                "extraPhoneCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VOIPTaskStatusResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("hasPrimaryPhone")
        booleanAdapter.toJson(writer, value_.hasPrimaryPhone)
        writer.name("extraPhoneCount")
        intAdapter.toJson(writer, value_.extraPhoneCount)
        writer.endObject()
    }
}
