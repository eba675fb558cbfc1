/*
 * Converts RoundDashboardPreviewDto to and from JSON with Moshi, handing each field to an adapter
 * fetched from the Moshi instance when this adapter is built. fromJson reads the object's keys in
 * any order into local variables and skips unknown keys. It throws on an explicit null for any of
 * the ten non-nullable fields and records in a bit mask which of the five nullable fields
 * appeared. When all five appeared it calls the primary constructor; otherwise it passes the mask
 * to a cached reflective constructor so the absent fields get their defaults. toJson writes all
 * fifteen fields in a fixed order under the same JSON names.
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class RoundDashboardPreviewDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoundDashboardPreviewDto>() {
    /**
     * selectName in fromJson returns positions in this list, from 0 for "_id" to 14 for
     * "lastTrackingInfo", and the when-branches depend on that order, so reorder both together;
     * the JSON key "_id" feeds the Kotlin property id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "status", "name",
                "orderCount", "totalTime", "totalDistance", "startTime", "endTime", "picture",
                "updated", "hub", "driver", "vehicle", "stops", "lastTrackingInfo")

    /**
     * The non-nullable String fields id, name and picture all share this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val roundStatusAdapter: JsonAdapter<RoundStatus> =
            moshi.adapter<RoundStatus>(RoundStatus::class.java, emptySet(), "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "orderCount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "totalTime")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "startTime")

    /**
     * Only hub uses this nullable String adapter, so a JSON null for hub is stored as null instead
     * of raising unexpectedNull like the required String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "hub")

    private val nullableDriverDtoAdapter: JsonAdapter<DriverDto?> =
            moshi.adapter<DriverDto?>(DriverDto::class.java, emptySet(), "driver")

    private val nullableVehicleDtoAdapter: JsonAdapter<VehicleDto?> =
            moshi.adapter<VehicleDto?>(VehicleDto::class.java, emptySet(), "vehicle")

    /**
     * Built with Types.newParameterizedType so Moshi knows the list holds RoundDashboardStepDto
     * elements; a bare List class would carry no element type.
     */
    private val nullableListOfRoundDashboardStepDtoAdapter: JsonAdapter<List<RoundDashboardStepDto>?> =
            moshi.adapter<List<RoundDashboardStepDto>?>(Types.newParameterizedType(List::class.java,
            RoundDashboardStepDto::class.java), emptySet(), "stops")

    private val nullableTrackingInfoDtoAdapter: JsonAdapter<TrackingInfoDto?> =
            moshi.adapter<TrackingInfoDto?>(TrackingInfoDto::class.java, emptySet(),
            "lastTrackingInfo")

    @Volatile
    private var constructorRef: Constructor<RoundDashboardPreviewDto>? = null

    override fun fromJson(reader: JsonReader): RoundDashboardPreviewDto? {
        var id: String? = null
        var status: RoundStatus? = null
        var name: String? = null
        var orderCount: Int? = null
        var totalTime: Double? = null
        var totalDistance: Double? = null
        var startTime: OffsetDateTime? = null
        var endTime: OffsetDateTime? = null
        var picture: String? = null
        var updated: OffsetDateTime? = null
        var hub: String? = null
        var driver: DriverDto? = null
        var vehicle: VehicleDto? = null
        var stops: List<RoundDashboardStepDto>? = null
        var lastTrackingInfo: TrackingInfoDto? = null
        // Starts with every bit set; bits 10 to 14 stand for hub, driver, vehicle, stops and
        // lastTrackingInfo in that order, and bits 0 to 9 are never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a key listed in options, or -1 for any other key; a
            // repeated key is read again and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws here through unexpectedNull,
                // which names both the property and the JSON key; a key that is absent is reported
                // only after the loop, through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "_id", reader)
                1 -> status = roundStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> orderCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderCount",
                        "orderCount", reader)
                4 -> totalTime = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTime",
                        "totalTime", reader)
                5 -> totalDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDistance",
                        "totalDistance", reader)
                6 -> startTime = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "startTime", reader)

                7 -> endTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "endTime", reader)
                8 -> picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
                        "picture", reader)
                9 -> updated = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated",
                        "updated", reader)
                10 -> {
                    hub = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null for
                    // hub is passed on as null and does not count as absent.
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    driver = nullableDriverDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    vehicle = nullableVehicleDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    stops = nullableListOfRoundDashboardStepDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    lastTrackingInfo = nullableTrackingInfoDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff83ff is -1 with exactly bits 10 to 14 cleared, meaning all five nullable keys were
        // present. Example: reading only hub and stops gives 0xffffdbff, which differs, so control
        // falls through to the reflective path.
        if (mask == 0xffff83ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return id?.let {
                // Each required value is checked for absence here, while the nullable values go in
                // exactly as read, null or not.
                RoundDashboardPreviewDto(
                        it,
                        status ?: throw Util.missingProperty("status", "status", reader),
                        name ?: throw Util.missingProperty("name", "name", reader),
                        orderCount ?: throw Util.missingProperty("orderCount", "orderCount", reader),
                        totalTime ?: throw Util.missingProperty("totalTime", "totalTime", reader),
                        totalDistance ?: throw Util.missingProperty("totalDistance", "totalDistance", reader),
                        startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                        endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                        picture ?: throw Util.missingProperty("picture", "picture", reader),
                        updated ?: throw Util.missingProperty("updated", "updated", reader),
                        hub,
                        driver,
                        vehicle,
                        stops,
                        lastTrackingInfo
                )
            } ?: throw Util.missingProperty("id", "_id", reader)
        }
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        var localConstructorRef : Constructor<RoundDashboardPreviewDto>? = this.constructorRef
        if (localConstructorRef == null) {
            // The types must match the constructor's signature exactly: the fifteen properties in
            // order, an int for the mask, then the marker type; Int::class.java and
            // Double::class.java resolve to the primitive types.
            localConstructorRef = RoundDashboardPreviewDto::class.java.getDeclaredConstructor(
                    String::class.java, RoundStatus::class.java, String::class.java,
                    Int::class.java, Double::class.java, Double::class.java, OffsetDateTime::class.java,
                    OffsetDateTime::class.java, String::class.java, OffsetDateTime::class.java,
                    String::class.java, DriverDto::class.java, VehicleDto::class.java,
                    List::class.java, TrackingInfoDto::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // A set bit tells the constructor to use that parameter's default. With 0xffffdbff, bits
        // 11, 12 and 14 are still set, so driver, vehicle and lastTrackingInfo take defaults while
        // hub and stops keep the values read. A missing required field throws while the arguments
        // are evaluated, before the call.
        return localConstructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                orderCount ?: throw Util.missingProperty("orderCount", "orderCount", reader),
                totalTime ?: throw Util.missingProperty("totalTime", "totalTime", reader),
                totalDistance ?: throw Util.missingProperty("totalDistance", "totalDistance", reader),
                startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                picture ?: throw Util.missingProperty("picture", "picture", reader),
                updated ?: throw Util.missingProperty("updated", "updated", reader),
                hub,
                driver,
                vehicle,
                stops,
                lastTrackingInfo,
                mask,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoundDashboardPreviewDto?) {
        // A null value is refused; callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        roundStatusAdapter.toJson(writer, value_.status)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("orderCount")
        intAdapter.toJson(writer, value_.orderCount)
        writer.name("totalTime")
        doubleAdapter.toJson(writer, value_.totalTime)
        writer.name("totalDistance")
        doubleAdapter.toJson(writer, value_.totalDistance)
        writer.name("startTime")
        offsetDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        offsetDateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.name("updated")
        offsetDateTimeAdapter.toJson(writer, value_.updated)
        writer.name("hub")
        // When a nullable field is null, the writer's serializeNulls setting decides whether the
        // key is written with null or left out.
        nullableStringAdapter.toJson(writer, value_.hub)
        writer.name("driver")
        nullableDriverDtoAdapter.toJson(writer, value_.driver)
        writer.name("vehicle")
        nullableVehicleDtoAdapter.toJson(writer, value_.vehicle)
        writer.name("stops")
        nullableListOfRoundDashboardStepDtoAdapter.toJson(writer, value_.stops)
        writer.name("lastTrackingInfo")
        nullableTrackingInfoDtoAdapter.toJson(writer, value_.lastTrackingInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoundDashboardPreviewDto)"
    }
}
