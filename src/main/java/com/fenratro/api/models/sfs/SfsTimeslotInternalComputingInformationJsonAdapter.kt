/*
 * Converts SfsTimeslotInternalComputingInformation to and from a JSON object with Moshi. The
 * constructor gets one delegate adapter per value type from the given Moshi, and fromJson and
 * toJson hand each property to the matching delegate. fromJson gathers values into local nullable
 * variables while it walks the object and builds the data class only after the object is closed,
 * so keys may arrive in any order. A required property that is null or absent raises an exception
 * instead of producing an instance.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfsTimeslotInternalComputingInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsTimeslotInternalComputingInformation>() {
    /**
     * The position of each key here is the index that selectName returns, so this list must stay
     * aligned with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("unavailableReason", "sourceTimeslotId", "name", "usedCapacity",
            "usedServiceTime", "constraints", "startsAfterCutoffTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "unavailableReason")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "sourceTimeslotId")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null comes back as null instead
     * of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "usedCapacity")

    private val nullableSfsTimeslotConstraintsAdapter:
            JsonAdapter<SfsTimeslotConstraints?> =
            moshi.adapter(SfsTimeslotConstraints::class.java, emptySet(), "constraints")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "startsAfterCutoffTime")

    /**
     * The capacity of 61 is the exact length of
     * GeneratedJsonAdapter(SfsTimeslotInternalComputingInformation): 21 for the prefix, 39 for the
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("SfsTimeslotInternalComputingInformation")
            append(')')
    }

    override fun fromJson(reader: JsonReader): SfsTimeslotInternalComputingInformation {
        reader.beginObject()
        var unavailableReason: String? = null
        var sourceTimeslotId: String? = null
        var name: String? = null
        var usedCapacity: Int? = null
        var usedServiceTime: Int? = null
        var constraints: SfsTimeslotConstraints? = null
        var startsAfterCutoffTime: Boolean? = null
        // If a key appears twice, the last value wins, because each branch simply reassigns its
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key yields -1, and skipping both its name and its value leaves
                    // the reader on the next key, so unrecognized fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> unavailableReason = nullableStringAdapter.fromJson(reader)

                // The delegate can still return null for a JSON null, so an explicit null on this
                // required field is reported through unexpectedNull rather than stored.
                1 -> sourceTimeslotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sourceTimeslotId", "sourceTimeslotId", reader)

                2 -> name = nullableStringAdapter.fromJson(reader)

                3 -> usedCapacity = nullableIntAdapter.fromJson(reader)

                4 -> usedServiceTime = nullableIntAdapter.fromJson(reader)

                5 -> constraints = nullableSfsTimeslotConstraintsAdapter.fromJson(reader)

                6 -> startsAfterCutoffTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startsAfterCutoffTime", "startsAfterCutoffTime", reader)
            }
        }
        reader.endObject()
        // A required property whose key never appeared is still null at this point and fails with
        // missingProperty, while the optional ones stay null.
        return SfsTimeslotInternalComputingInformation(
                unavailableReason = unavailableReason,
                sourceTimeslotId = sourceTimeslotId ?: throw Util.missingProperty("sourceTimeslotId",
                        "sourceTimeslotId", reader),
                name = name,
                usedCapacity = usedCapacity,
                usedServiceTime = usedServiceTime,
                constraints = constraints,
                startsAfterCutoffTime = startsAfterCutoffTime ?: throw Util.missingProperty(
                        "startsAfterCutoffTime", "startsAfterCutoffTime", reader)
        )
    }

    /**
     * Every property is written in the same order as the options list, and null optional values
     * are still passed to their delegates; whether their keys appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SfsTimeslotInternalComputingInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unavailableReason")
        nullableStringAdapter.toJson(writer, value_.unavailableReason)
        writer.name("sourceTimeslotId")
        stringAdapter.toJson(writer, value_.sourceTimeslotId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("usedCapacity")
        nullableIntAdapter.toJson(writer, value_.usedCapacity)
        writer.name("usedServiceTime")
        nullableIntAdapter.toJson(writer, value_.usedServiceTime)
        writer.name("constraints")
        nullableSfsTimeslotConstraintsAdapter.toJson(writer, value_.constraints)
        writer.name("startsAfterCutoffTime")
        booleanAdapter.toJson(writer, value_.startsAfterCutoffTime)
        writer.endObject()
    }
}
