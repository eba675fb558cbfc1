/*
 * Converts SfsFlowPlanningDto to and from JSON by walking the object's keys one by one. fromJson
 * matches each key against a fixed name table, gathers values into nullable locals, then builds
 * the DTO, throwing when "to", "enabled" or "from" is missing or null. toJson writes the twelve
 * keys back in the same order through four delegate adapters, split by Int or Boolean and by
 * required or optional.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsFlowPlanningDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsFlowPlanningDto>() {
    /**
     * selectName returns a name's position in this table, so the when branches in fromJson depend
     * on this exact order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to",
            "enabled", "allowOverbookingCurrentTimeslot", "enforceCutoffTime", "ignoreCapacityConstraint",
            "from", "allowFromTrackingPage", "numberOfDays", "numberOfReplanings",
            "isMaximumDaysReplaningsEnabled", "isMaximumNumberReplaningsEnabled", "flexibleTimewindows")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "maxDays")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "enabled")

    /**
     * Built for the boxed Boolean type so that a JSON null can be read back as null for the
     * optional flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "allowOverbookingCurrentTimeslot")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "numberOfDays")

    override fun fromJson(reader: JsonReader): SfsFlowPlanningDto {
        // Each slot starts null, so after the loop null means the key never appeared, or appeared
        // as null for optional fields; a repeated key simply overwrites the earlier value.
        var maxDays: Int? = null
        var enabled: Boolean? = null
        var allowOverbookingCurrentTimeslot: Boolean? = null
        var enforceCutoffTime: Boolean? = null
        var ignoreCapacityConstraint: Boolean? = null
        var minDays: Int? = null
        var allowFromTrackingPage: Boolean? = null
        var numberOfDays: Int? = null
        var numberOfReplanings: Int? = null
        var isMaximumDaysReplaningsEnabled: Boolean? = null
        var isMaximumNumberReplaningsEnabled: Boolean? = null
        var flexibleTimewindows: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the index into options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                // A required value rejects an explicit JSON null at once, naming both the Kotlin
                // property and the JSON key, so {"to": null} fails here for maxDays.
                0 -> maxDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxDays", "to", reader)
                1 -> enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                // Optional flags keep whatever was read, null included, with no check.
                2 -> allowOverbookingCurrentTimeslot = nullableBooleanAdapter.fromJson(reader)
                3 -> enforceCutoffTime = nullableBooleanAdapter.fromJson(reader)
                4 -> ignoreCapacityConstraint = nullableBooleanAdapter.fromJson(reader)
                5 -> minDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minDays", "from", reader)
                6 -> allowFromTrackingPage = nullableBooleanAdapter.fromJson(reader)
                7 -> numberOfDays = nullableIntAdapter.fromJson(reader)
                8 -> numberOfReplanings = nullableIntAdapter.fromJson(reader)
                9 -> isMaximumDaysReplaningsEnabled = nullableBooleanAdapter.fromJson(reader)
                10 -> isMaximumNumberReplaningsEnabled = nullableBooleanAdapter.fromJson(reader)
                11 -> flexibleTimewindows = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name, so unknown
                    // keys are ignored rather than breaking the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key is only detected here, after the whole object is consumed; {"to":
        // 5, "enabled": true} with no "from" throws missingProperty for minDays.
        return SfsFlowPlanningDto(
                maxDays = maxDays ?: throw Util.missingProperty("maxDays", "to", reader),
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                allowOverbookingCurrentTimeslot = allowOverbookingCurrentTimeslot,
                enforceCutoffTime = enforceCutoffTime,
                ignoreCapacityConstraint = ignoreCapacityConstraint,
                minDays = minDays ?: throw Util.missingProperty("minDays", "from", reader),
                allowFromTrackingPage = allowFromTrackingPage,
                numberOfDays = numberOfDays,
                numberOfReplanings = numberOfReplanings,
                isMaximumDaysReplaningsEnabled = isMaximumDaysReplaningsEnabled,
                isMaximumNumberReplaningsEnabled = isMaximumNumberReplaningsEnabled,
                flexibleTimewindows = flexibleTimewindows
        )
    }

    /**
     * Writes all twelve keys every time, in the options order, mapping maxDays and minDays back to
     * "to" and "from"; a null DTO is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SfsFlowPlanningDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        intAdapter.toJson(writer, value_.maxDays)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("allowOverbookingCurrentTimeslot")
        // For a null optional value, whether the key is written with null or dropped depends on
        // the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.allowOverbookingCurrentTimeslot)
        writer.name("enforceCutoffTime")
        nullableBooleanAdapter.toJson(writer, value_.enforceCutoffTime)
        writer.name("ignoreCapacityConstraint")
        nullableBooleanAdapter.toJson(writer, value_.ignoreCapacityConstraint)
        writer.name("from")
        intAdapter.toJson(writer, value_.minDays)
        writer.name("allowFromTrackingPage")
        nullableBooleanAdapter.toJson(writer, value_.allowFromTrackingPage)
        writer.name("numberOfDays")
        nullableIntAdapter.toJson(writer, value_.numberOfDays)
        writer.name("numberOfReplanings")
        nullableIntAdapter.toJson(writer, value_.numberOfReplanings)
        writer.name("isMaximumDaysReplaningsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isMaximumDaysReplaningsEnabled)
        writer.name("isMaximumNumberReplaningsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isMaximumNumberReplaningsEnabled)
        writer.name("flexibleTimewindows")
        nullableBooleanAdapter.toJson(writer, value_.flexibleTimewindows)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SfsFlowPlanningDto)"
}
