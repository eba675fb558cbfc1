/*
 * Maps each delivery status to the color resource and the string resource used to show it. The two
 * functions are parallel lookups over the same set of statuses. Both return only resource ids, so
 * callers resolve them against resources themselves. Display code gets a status's badge color and
 * label from the same value.
 */
package com.fenratro.mobile.shared.extensions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.mobile.R

/**
 * Returns a color resource id, not a color, so resolve it with a context before use. The when has
 * no else branch, so it compiles only while it lists every DeliveryStatus, and a new status needs
 * a line here.
 */
@ColorRes
fun DeliveryStatus.getStatusColorRes(): Int = when (this) {
    DeliveryStatus.ARRIVED -> R.color.arrived
    DeliveryStatus.PREPARED -> R.color.prepared
    DeliveryStatus.IN_DELIVERY -> R.color.in_delivery
    DeliveryStatus.DELIVERED -> R.color.delivered
    DeliveryStatus.MISSING -> R.color.missing
    DeliveryStatus.PARTIAL_ARRIVED -> R.color.partially_arrived
    DeliveryStatus.PENDING -> R.color.pending
    DeliveryStatus.RECEIVED -> R.color.received
    DeliveryStatus.RETURNED -> R.color.returned
    DeliveryStatus.PARTIAL_PREPARED -> R.color.partially_prepared
    DeliveryStatus.DEPARTED -> R.color.departed
    DeliveryStatus.PARTIAL_DELIVERED -> R.color.partially_delivered
    // NOT_DELIVERED uses the failed color rather than a color named after the status.
    DeliveryStatus.NOT_DELIVERED -> R.color.failed
    DeliveryStatus.PICKED_UP -> R.color.picked_up
    DeliveryStatus.PARTIAL_PICKED_UP -> R.color.partially_picked_up
    DeliveryStatus.NOT_PICKED_UP -> R.color.not_picked_up
    DeliveryStatus.TRANSFERED -> R.color.transferred
    DeliveryStatus.READY_TO_COLLECT -> R.color.ready_to_collect
    DeliveryStatus.PARTIAL_READY_TO_COLLECT -> R.color.partial_ready_to_collect
    DeliveryStatus.PARTIAL_RECEIVED -> R.color.partially_received
}

/**
 * Lists statuses in the same order as the color lookup; keep the two in step so a status's label
 * and color are added together. This when is also exhaustive with no else branch.
 */
@StringRes
fun DeliveryStatus.getStatusStringRes(): Int = when (this) {
    DeliveryStatus.ARRIVED -> R.string.delivery_status_arrived
    DeliveryStatus.PREPARED -> R.string.delivery_status_prepared
    DeliveryStatus.IN_DELIVERY -> R.string.delivery_status_in_delivery
    DeliveryStatus.DELIVERED -> R.string.delivery_status_delivered
    DeliveryStatus.MISSING -> R.string.delivery_status_missing
    DeliveryStatus.PARTIAL_ARRIVED -> R.string.delivery_status_partial_arrived
    DeliveryStatus.PENDING -> R.string.delivery_status_pending
    DeliveryStatus.RECEIVED -> R.string.delivery_status_received
    DeliveryStatus.RETURNED -> R.string.delivery_status_returned
    DeliveryStatus.PARTIAL_PREPARED -> R.string.delivery_status_partial_prepared
    DeliveryStatus.DEPARTED -> R.string.delivery_status_departed
    DeliveryStatus.PARTIAL_DELIVERED -> R.string.delivery_status_partially_delivered
    DeliveryStatus.NOT_DELIVERED -> R.string.delivery_status_not_delivered
    DeliveryStatus.PICKED_UP -> R.string.delivery_status_picked_up
    DeliveryStatus.PARTIAL_PICKED_UP -> R.string.delivery_status_partial_picked_up
    DeliveryStatus.NOT_PICKED_UP -> R.string.delivery_status_not_picked_up
    DeliveryStatus.TRANSFERED -> R.string.delivery_status_transferred
    DeliveryStatus.READY_TO_COLLECT -> R.string.delivery_status_ready_to_collect
    DeliveryStatus.PARTIAL_READY_TO_COLLECT -> R.string.delivery_status_partial_ready_to_collect
    DeliveryStatus.PARTIAL_RECEIVED -> R.string.delivery_status_partially_received
}
