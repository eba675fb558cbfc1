/*
 * Converts TrackingDtoLocation to and from a JSON object with the keys coords, is_moving, battery,
 * timestamp and is_mock, passing each value to an adapter obtained from the Moshi instance at
 * construction. fromJson collects the fields into locals and uses a bit mask to record whether
 * is_mock appeared. Once the object closes, it builds the result either with the plain constructor
 * or with a reflectively found defaults constructor that is cached in constructorRef. toJson
 * writes all five keys in a fixed order.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class TrackingDtoLocationJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingDtoLocation>() {

    /**
     * selectName returns these indexes, and the when branches in fromJson depend on them: 0
     * coords, 1 is_moving, 2 battery, 3 timestamp, 4 is_mock. Reordering the names without
     * changing the branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("coords", "is_moving", "battery", "timestamp", "is_mock")

    private val currentCoordinatesDtoAdapter: JsonAdapter<CurrentCoordinatesDto> =
        moshi.adapter(CurrentCoordinatesDto::class.java, emptySet(), "coords")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMoving")

    private val trackingDtoBatteryAdapter: JsonAdapter<TrackingDtoBattery> =
        moshi.adapter(TrackingDtoBattery::class.java, emptySet(), "battery")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<TrackingDtoLocation>? = null

    override fun fromJson(reader: JsonReader): TrackingDtoLocation {
        var coords: CurrentCoordinatesDto? = null
        var isMoving: Boolean? = null
        var battery: TrackingDtoBattery? = null
        var timestamp: OffsetDateTime? = null
        var isMock: Boolean = false
        // All bits start set, and only bit 4 (0x10) is ever cleared, when is_mock is read. So -1
        // means is_mock was absent and -17 (0x10.inv()) means it was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are discarded, name first and then value.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a null value fails here. A key that never appears is
                // reported only after the object ends. A repeated key keeps its last value.
                0 -> coords = currentCoordinatesDtoAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("coords", "coords", reader)

                1 -> isMoving = booleanAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("isMoving", "is_moving", reader)

                2 -> battery = trackingDtoBatteryAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("battery", "battery", reader)

                3 -> timestamp = offsetDateTimeAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("timestamp", "timestamp", reader)

                4 -> {
                    isMock = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("isMock", "is_mock", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // When is_mock was present, every value is known, so the ordinary constructor runs. The
        // four other fields still throw missingProperty if absent, checked in the order coords,
        // isMoving, battery, timestamp.
        return if (mask == 0x10.inv()) {
            TrackingDtoLocation(
                coords = coords ?: throw Util.missingProperty("coords", "coords", reader),
                isMoving = isMoving ?: throw Util
                    .missingProperty("isMoving", "is_moving", reader),
                battery = battery ?: throw Util.missingProperty("battery", "battery", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                isMock = isMock
            )
        } else {
            // When is_mock was absent, the Kotlin defaults constructor takes the mask and a
            // marker. This lets TrackingDtoLocation apply its declared default for isMock instead
            // of the false held in the local.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrackingDtoLocation> = constructorRef ?: TrackingDtoLocation::class.java
                .getDeclaredConstructor(
                    CurrentCoordinatesDto::class.java,
                    Boolean::class.javaPrimitiveType,
                    TrackingDtoBattery::class.java,
                    OffsetDateTime::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            localConstructor.newInstance(
                coords ?: throw Util.missingProperty("coords", "coords", reader),
                isMoving ?: throw Util.missingProperty("isMoving", "is_moving", reader),
                battery ?: throw Util.missingProperty("battery", "battery", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                isMock,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null; callers who need that wrap the
     * adapter with nullSafe(). isMock is written even when it equals its default.
     */
    override fun toJson(writer: JsonWriter, value: TrackingDtoLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coords")
        currentCoordinatesDtoAdapter.toJson(writer, value.coords)
        writer.name("is_moving")
        booleanAdapter.toJson(writer, value.isMoving)
        writer.name("battery")
        trackingDtoBatteryAdapter.toJson(writer, value.battery)
        writer.name("timestamp")
        offsetDateTimeAdapter.toJson(writer, value.timestamp)
        writer.name("is_mock")
        booleanAdapter.toJson(writer, value.isMock)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrackingDtoLocation)"
}
