/*
 * Reads and writes ControlParameterReadingRequest as a JSON object with seven required fields,
 * using Moshi. The constructor gets one adapter per field type from the given Moshi, and both
 * directions hand each value to those adapters; the four string fields share one adapter. fromJson
 * matches each name against the options table and rejects an explicit null right away. It checks
 * for absent fields only after the whole object has been read. toJson writes all seven fields in a
 * fixed order, and no field changes after construction, so calls do not depend on each other.
 */
package com.fenratro.core.api.model

import com.google.gson.internal.ThrowHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.core.model.CaptureMode
import com.fenratro.core.model.ControlParameterEvent

class ControlParameterReadingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ControlParameterReadingRequest>() {

    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order: for example, event is 5 and timestamp is 6, and inserting a name earlier
     * would shift every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "controlParameterId",
        "entityType",
        "entityId",
        "value",
        "readingMethod",
        "event",
        "timestamp",
    )

    /**
     * One adapter serves controlParameterId, entityType, entityId and timestamp; the third
     * argument only names the property in Moshi's error messages if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "controlParameterId",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "value",
    )

    private val captureModeAdapter: JsonAdapter<CaptureMode> = moshi.adapter(
        CaptureMode::class.java,
        emptySet(),
        "readingMethod",
    )

    private val controlParameterEventAdapter: JsonAdapter<ControlParameterEvent> = moshi.adapter(
        ControlParameterEvent::class.java,
        emptySet(),
        "event",
    )

    override fun fromJson(reader: JsonReader): ControlParameterReadingRequest {
        reader.beginObject()

        // Each local stays null until its name is seen, and a name that appears twice keeps the
        // later value.
        var controlParameterId: String? = null
        var entityType: String? = null
        var entityId: String? = null
        var value_: Double? = null
        var readingMethod: CaptureMode? = null
        var event: ControlParameterEvent? = null
        var timestamp: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> controlParameterId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("controlParameterId", "controlParameterId", reader)
                1 -> entityType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entityType", "entityType", reader)
                2 -> entityId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entityId", "entityId", reader)
                // Error messages for this field give the property as value__ and the JSON name as
                // value.
                3 -> value_ = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                4 -> readingMethod = captureModeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readingMethod", "readingMethod", reader)
                5 -> event = controlParameterEventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("event", "event", reader)
                6 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
            }
        }

        reader.endObject()

        // The required checks run here, after endObject, so a missing field is reported only once
        // the object is fully read; arguments are evaluated in this order, so the first absent one
        // is the field named in the exception.
        return ControlParameterReadingRequest(
            controlParameterId = controlParameterId
                ?: throw Util.missingProperty("controlParameterId", "controlParameterId", reader),
            entityType = entityType
                ?: throw Util.missingProperty("entityType", "entityType", reader),
            entityId = entityId
                ?: throw Util.missingProperty("entityId", "entityId", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            readingMethod = readingMethod
                ?: throw Util.missingProperty("readingMethod", "readingMethod", reader),
            event = event
                ?: throw Util.missingProperty("event", "event", reader),
            timestamp = timestamp
                ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ControlParameterReadingRequest?) {
        // A null request is never written as JSON null: the helper is called with a message
        // pointing to nullSafe(), and the method returns without touching the writer.
        if (value_ == null) {
            ThrowHelpers.throwNullPointer(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
            return
        }

        // Names are written in the same order as the options table, each followed by its value
        // through the matching field adapter.
        writer.beginObject()
        writer.name("controlParameterId")
        stringAdapter.toJson(writer, value_.controlParameterId)

        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)

        writer.name("entityId")
        stringAdapter.toJson(writer, value_.entityId)

        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)

        writer.name("readingMethod")
        captureModeAdapter.toJson(writer, value_.readingMethod)

        writer.name("event")
        controlParameterEventAdapter.toJson(writer, value_.event)

        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)

        writer.endObject()
    }

    /**
     * The capacity 52 equals the result's length: 20 characters for GeneratedJsonAdapter, 30 for
     * ControlParameterReadingRequest and two parentheses.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ControlParameterReadingRequest")
        append(')')
    }
}
