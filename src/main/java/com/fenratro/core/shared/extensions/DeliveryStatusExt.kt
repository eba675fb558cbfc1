/*
 * Sorts delivery statuses into categories by list membership, and uses these categories to decide
 * whether a status change is allowed.
 */
package com.fenratro.core.shared.extensions

import com.fenratro.api.models.DeliveryStatus

fun DeliveryStatus.isCompletedStatus(): Boolean =
    this in listOf(
        DeliveryStatus.DELIVERED,
        DeliveryStatus.PICKED_UP,
        DeliveryStatus.RETURNED,
        DeliveryStatus.READY_TO_COLLECT
    )

/**
 * Overlaps the completed set, but adds RECEIVED and leaves out READY_TO_COLLECT.
 */
fun DeliveryStatus.isSuccessfulStatus(): Boolean =
    this in listOf(
        DeliveryStatus.DELIVERED,
        DeliveryStatus.PICKED_UP,
        DeliveryStatus.RECEIVED,
        DeliveryStatus.RETURNED
    )

fun DeliveryStatus.isFailedStatus(): Boolean =
    this in listOf(
        DeliveryStatus.NOT_DELIVERED,
        DeliveryStatus.NOT_PICKED_UP
    )

fun DeliveryStatus.isMissingStatus(): Boolean = this == DeliveryStatus.MISSING

fun DeliveryStatus.isInProgressStatus(): Boolean =
    this in listOf(
        DeliveryStatus.IN_DELIVERY,
        DeliveryStatus.PARTIAL_DELIVERED,
        DeliveryStatus.PARTIAL_PICKED_UP,
        DeliveryStatus.DEPARTED,
        DeliveryStatus.PENDING,
    )

fun DeliveryStatus.isPartialStatus(): Boolean {
    return this in listOf(
        DeliveryStatus.PARTIAL_DELIVERED,
        DeliveryStatus.PARTIAL_PICKED_UP,
        DeliveryStatus.PARTIAL_READY_TO_COLLECT
    )
}

/**
 * A null current status accepts any target. A completed status may only move to completed targets,
 * so DELIVERED to IN_DELIVERY returns false.
 */
fun DeliveryStatus?.isValidTransition(target: DeliveryStatus): Boolean {
    if (this == null) return true

    if (this.isCompletedStatus() && !target.isCompletedStatus()) {
        return false
    }
    // A failed status may only move to completed, failed or partial targets, so NOT_DELIVERED to
    // PENDING returns false.
    if (this.isFailedStatus() && !target.isCompletedStatus() && !target.isFailedStatus() && !target.isPartialStatus()) {
        return false
    }
    // Partial statuses cannot go back to IN_DELIVERY, DEPARTED or PENDING.
    if (
        this.isPartialStatus() &&
        target in listOf(
            DeliveryStatus.IN_DELIVERY,
            DeliveryStatus.DEPARTED,
            DeliveryStatus.PENDING,
        )
    ) {
        return false
    }
    return true
}
