/*
 * Converts CurrentLocationInfo to and from a JSON object with the keys coords, isMoving, battery
 * and timestamp, plus an optional isMock key. Each value is handed to an adapter taken from the
 * Moshi instance at construction. Reading collects fields in any order into nullable locals and
 * skips unknown keys. It fails on a JSON null or on a missing required key. A bit mask records
 * whether isMock was present, and that decides between the plain constructor and a reflectively
 * found default-arguments constructor, which is cached in a volatile field.
 */
package com.fenratro.core.model.roundtrack

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenratro.core.model.Battery
import com.fenratro.core.model.CurrentCoordinates
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class CurrentLocationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentLocationInfo>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering
     * these names must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coords",
            "isMoving", "battery", "timestamp", "isMock")

    private val currentCoordinatesAdapter: JsonAdapter<CurrentCoordinates> =
            moshi.adapter(CurrentCoordinates::class.java, emptySet(), "coords")

    /**
     * Uses the primitive boolean type and serves both isMoving and isMock.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isMoving")

    private val batteryAdapter: JsonAdapter<Battery> =
            moshi.adapter(Battery::class.java, emptySet(), "battery")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

    /**
     * Filled on the first parse that lacks isMock. It is volatile so other threads see the stored
     * reference, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentLocationInfo>? = null

    override fun fromJson(reader: JsonReader): CurrentLocationInfo {
        var coords: CurrentCoordinates? = null
        var isMoving: Boolean? = null
        var battery: Battery? = null
        var timestamp: OffsetDateTime? = null
        // Starts at false only as a placeholder. When isMock is absent, the default-arguments
        // constructor replaces it because its mask bit stays set.
        var isMock: Boolean? = false
        // Starts with all bits set (-1). And-ing with -17, which is ~16, clears only bit 4, so the
        // mask reads -17 exactly when isMock was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull here, while an absent key is caught later by
                // missingProperty.
                0 -> coords = currentCoordinatesAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("coords", "coords", reader)

                1 -> isMoving = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMoving",
                    "isMoving", reader)

                2 -> battery = batteryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("battery",
                    "battery", reader)

                3 -> timestamp = offsetDateTimeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("timestamp", "timestamp", reader)

                4 -> {
                    isMock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMock",
                        "isMock", reader)
                    mask0 = mask0 and -17
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A set bit 4 means isMock was absent, so the default-arguments constructor supplies it.
        return if (mask0 == -17) {
            CurrentLocationInfo(
                coords = coords ?: throw Util.missingProperty("coords", "coords", reader),
                isMoving = isMoving ?: throw Util.missingProperty("isMoving", "isMoving", reader),
                battery = battery ?: throw Util.missingProperty("battery", "battery", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                isMock = isMock!!
            )
        } else {
            // The parameter list is the five properties followed by the Int mask and the marker
            // type that the default-arguments constructor takes.
            val localConstructor = constructorRef ?: CurrentLocationInfo::class.java.getDeclaredConstructor(
                CurrentCoordinates::class.java, Boolean::class.javaPrimitiveType,
                Battery::class.java, OffsetDateTime::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                coords ?: throw Util.missingProperty("coords", "coords", reader),
                isMoving ?: throw Util.missingProperty("isMoving", "isMoving", reader),
                battery ?: throw Util.missingProperty("battery", "battery", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                isMock, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CurrentLocationInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // isMock is always written, even when it equals its default of false.
        writer.beginObject()
        writer.name("coords")
        currentCoordinatesAdapter.toJson(writer, value.coords)
        writer.name("isMoving")
        booleanAdapter.toJson(writer, value.isMoving)
        writer.name("battery")
        batteryAdapter.toJson(writer, value.battery)
        writer.name("timestamp")
        offsetDateTimeAdapter.toJson(writer, value.timestamp)
        writer.name("isMock")
        booleanAdapter.toJson(writer, value.isMock)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length: 21 characters of prefix, 19 of the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CurrentLocationInfo").append(')')
    }
}
