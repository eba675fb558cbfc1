/*
 * Reads and writes ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey as a JSON object keyed
 * skipped, timestamp, coords and answers, using one adapter per property taken from the given
 * Moshi. fromJson stores each key's value in a local, rejects nulls for the two required fields
 * and clears a mask bit for each optional key it sees. The final mask picks either the plain
 * constructor or the cached reflective default-arguments one. toJson emits all four keys in
 * declaration order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ParcelStatusUpdateRequiredInfoDeliveryQualitySurveyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey>() {
    /**
     * The indices returned by selectName follow this order: 0 for skipped, 1 for timestamp, 2 for
     * coords, 3 for answers, and -1 for anything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("skipped", "timestamp", "coords", "answers")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "skipped")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")

    private val nullableCurrentCoordinatesDtoAdapter: JsonAdapter<CurrentCoordinatesDto?> =
        moshi.adapter(CurrentCoordinatesDto::class.java, emptySet(), "coords")

    /**
     * Built from a parameterized Map<String, Any> type so that Moshi resolves a map adapter; the
     * map's values are whatever Moshi's adapter for Any yields.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "answers"
        )

    @Volatile
    private var constructorRef:
            Constructor<ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey>? = null

    override fun fromJson(reader: JsonReader): ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey? {

        var skipped: Boolean? = null
        var timestamp: Long? = null
        // Holds the coords key's value and is passed as the coords argument in both construction
        // branches.
        var current: CurrentCoordinatesDto? = null
        var answers: Map<String, Any>? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    skipped = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "skipped",
                            "skipped",
                            reader
                        )
                }
                1 -> {
                    // A JSON null for timestamp throws at once, unlike an absent key, which is
                    // reported only after the whole object is read.
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "timestamp",
                            "timestamp",
                            reader
                        )
                }
                2 -> {
                    current = nullableCurrentCoordinatesDtoAdapter.fromJson(reader)
                    mask = mask and 0b0100.inv()
                }
                3 -> {
                    answers = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits 0 and 1 belong to the required fields and stay set, so matching ...0011 means
        // coords and answers were both present. For example, if only coords is present the mask is
        // ...1011, the else branch runs and answers takes its default.
        return if (mask == 0b1111_1111_1111_1111_1111_1111_1111_0011.toInt()) {
            ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey(
                skipped = skipped ?: throw Util.missingProperty("skipped", "skipped", reader),
                timestamp = timestamp ?: throw Util.missingProperty(
                    "timestamp",
                    "timestamp",
                    reader
                ),
                coords = current,
                answers = answers
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The lookup needs the raw Map class and the primitive boolean and long types to
                // match the synthetic constructor's signature; the result is cached for later
                // calls.
                localConstructor = ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    CurrentCoordinatesDto::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            }

            // A set bit 2 or 3 in mask makes the constructor use the default null for coords or
            // answers; the required arguments are checked first, as arguments are evaluated left
            // to right.
            localConstructor.newInstance(
                skipped ?: throw Util.missingProperty("skipped", "skipped", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                current,
                answers,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey?
    ) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("skipped"); booleanAdapter.toJson(writer, value_.skipped)
        writer.name("timestamp"); longAdapter.toJson(writer, value_.timestamp)
        // coords and answers are written even when null; with a JsonWriter that does not serialize
        // nulls, Moshi drops those name/value pairs.
        writer.name("coords"); nullableCurrentCoordinatesDtoAdapter.toJson(writer, value_.coords)
        writer.name("answers"); nullableMapOfStringAnyAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey)"
}
