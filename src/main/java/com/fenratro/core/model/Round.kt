/*
 * Holds one round with its stops, timing, hub, vehicle and attached records. All properties are
 * read-only, and any change produces a new Round. statusPriority ranks the status, startWindow
 * places the start time relative to a given moment, and canStart turns that placement into yes or
 * no. markParcels rebuilds the stops through withStops to reset per-item removal rights for a
 * user. Round is a plain class with hand-written equals, hashCode and toString, so any new
 * constructor property must also be added to withStops and to those three methods.
 */
package com.fenratro.core.model

import com.fenratro.api.models.RoundStatus
import java.time.OffsetDateTime
import java.time.ZonedDateTime

class Round(
    val id: String,
    val status: RoundStatus,
    val name: String,
    val encodedPath: List<String>,
    val orderCount: Int,
    val totalTime: Long,
    val totalDistance: Double,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime,
    val picture: String,
    val hub: Hub,
    val stops: List<RoundStep>?,
    val requires: RoundRequires,
    val scanDeactivated: Boolean,
    val dispatcherSignature: DispatcherSignature?,
    val logs: List<RoundLog>,
    val platform: String,
    val associated: String?,
    val associatedName: String?,
    val senders: List<RoundSenders>,
    val dimensions: List<RoundDimensions>,
    val metadata: List<RoundMetadata>,
    val vehicle: RoundVehicle?
) {

    /**
     * Gives a coarse rank of the status: created, validated and published share 1, in preparation
     * is 2, ongoing and prepared share 3, and completed is 4. The when has no else, so a new
     * RoundStatus value will not compile until it gets a rank.
     */
    val statusPriority = when(status) {
        RoundStatus.PUBLISHED -> 1
        RoundStatus.VALIDATED -> 1
        RoundStatus.CREATED -> 1
        RoundStatus.IN_PREPARATION -> 2
        RoundStatus.ONGOING -> 3
        RoundStatus.PREPARED -> 3
        RoundStatus.COMPLETED -> 4
    }

    /**
     * An open window allows the start and a too-late window never does. A round dated after the
     * given day is left to the caller's fallback flag.
     */
    fun canStart(zonedDateTime: ZonedDateTime, fallback: Boolean): Boolean {
        return when (startWindow(zonedDateTime)) {
            RoundStartWindow.OPEN -> true
            RoundStartWindow.NOT_YET -> fallback
            RoundStartWindow.TOO_LATE -> false
        }
    }

    /**
     * The cutoff is the earlier of two times: the given time minus six hours, and midnight of the
     * given time's date in its own zone. For example, at 03:00 the cutoff is 21:00 the previous
     * day, and at 10:00 it is 00:00 today. A start before the cutoff is TOO_LATE, and a start on a
     * later calendar date is NOT_YET. Anything else is OPEN, including start times earlier today
     * that have already passed.
     */
    fun startWindow(zonedDateTime: ZonedDateTime): RoundStartWindow {
        // The start is converted to the caller's zone first so that both date comparisons below
        // use the same calendar.
        val roundStartTime = startTime.atZoneSameInstant(zonedDateTime.zone)
        val today = zonedDateTime.toLocalDate().atStartOfDay(zonedDateTime.zone)
        val sixHoursBefore = zonedDateTime.minusHours(6).takeIf {
            it.isBefore(today)
        } ?: today
        return when {
            roundStartTime.isBefore(sixHoursBefore) -> RoundStartWindow.TOO_LATE
            roundStartTime.toLocalDate().isAfter(zonedDateTime.toLocalDate()) -> RoundStartWindow.NOT_YET
            else -> RoundStartWindow.OPEN
        }
    }

    /**
     * Grants removal only on items created by the given user, and a null user id clears the right
     * on every item. Steps without a parcel, and a null stop list, pass through unchanged.
     */
    fun markParcels(loggedInUserId: String?): Round {
        return withStops(stops?.map { step ->
            val newParcel = step.parcel?.run {
                copy(items = items.map { item ->
                    val allow = loggedInUserId?.let { userId ->
                        item.createdByUserId == userId
                    } ?: false
                    // An item whose flag already matches is kept as the same instance, so no copy
                    // is made for it.
                    if (item.canRemoveItem != allow) {
                        item.copy(canRemoveItem = allow)
                    } else {
                        item
                    }
                })
            }
            if (newParcel != null) {
                step.copy(parcel = newParcel)
            } else {
                step
            }
        })
    }

    /**
     * Copies every property except stops, which is replaced by steps; steps may be null.
     */
    fun withStops(steps: List<RoundStep>?): Round = Round(
        id = id,
        status = status,
        name = name,
        encodedPath = encodedPath,
        orderCount = orderCount,
        totalTime = totalTime,
        totalDistance = totalDistance,
        startTime = startTime,
        endTime = endTime,
        picture = picture,
        hub = hub,
        stops = steps,
        requires = requires,
        scanDeactivated = scanDeactivated,
        dispatcherSignature = dispatcherSignature,
        logs = logs,
        platform = platform,
        associated = associated,
        associatedName = associatedName,
        senders = senders,
        dimensions = dimensions,
        metadata = metadata,
        vehicle = vehicle
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Round) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (name != other.name) return false
        if (encodedPath != other.encodedPath) return false
        if (orderCount != other.orderCount) return false
        if (totalTime != other.totalTime) return false
        // compareTo is used instead of == so that NaN matches NaN and 0.0 differs from -0.0, the
        // same way hashCode treats doubles.
        if (totalDistance.compareTo(other.totalDistance) != 0) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (picture != other.picture) return false
        if (hub != other.hub) return false
        if (stops != other.stops) return false
        if (requires != other.requires) return false
        if (scanDeactivated != other.scanDeactivated) return false
        if (dispatcherSignature != other.dispatcherSignature) return false
        if (logs != other.logs) return false
        if (platform != other.platform) return false
        if (associated != other.associated) return false
        if (associatedName != other.associatedName) return false
        if (senders != other.senders) return false
        if (dimensions != other.dimensions) return false
        if (metadata != other.metadata) return false
        if (vehicle != other.vehicle) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the properties together with a multiplier of 31, and each null property
        // contributes 0.
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + encodedPath.hashCode()
        result = 31 * result + orderCount
        result = 31 * result + totalTime.hashCode()
        result = 31 * result + totalDistance.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + picture.hashCode()
        result = 31 * result + hub.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + requires.hashCode()
        result = 31 * result + scanDeactivated.hashCode()
        result = 31 * result + (dispatcherSignature?.fileName?.hashCode() ?: 0)
        result = 31 * result + logs.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + (associated?.hashCode() ?: 0)
        result = 31 * result + (associatedName?.hashCode() ?: 0)
        result = 31 * result + senders.hashCode()
        result = 31 * result + dimensions.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + (vehicle?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including the full stop list, so the output can be long.
     */
    override fun toString(): String {
        return "Round(id=$id, status=$status, name=$name, encodedPath=$encodedPath, orderCount=$orderCount, totalTime=$totalTime, totalDistance=$totalDistance, startTime=$startTime, endTime=$endTime, picture=$picture, hub=$hub, stops=$stops, requires=$requires, scanDeactivated=$scanDeactivated, dispatcherSignature=$dispatcherSignature, logs=$logs, platform=$platform, associated=$associated, associatedName=$associatedName, senders=$senders, dimensions=$dimensions, metadata=$metadata, vehicle=$vehicle)"
    }

}
