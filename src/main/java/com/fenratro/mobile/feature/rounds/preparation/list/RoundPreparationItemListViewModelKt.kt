/*
 * Helpers that turn a round step into service rows and a label, and that decide whether a parcel
 * item still awaits action. buildServiceItems uses getStepLabel for each row's label.
 */
@file:JvmName("RoundPreparationItemListViewModelKt")

package com.fenratro.mobile.feature.rounds.preparation.list

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.feature.parcel.detail.toServiceItem
import com.fenratro.mobile.feature.rounds.preparation.list.items.ServiceRecyclerItem

/**
 * Returns an empty list when the step has no parcel or the parcel's services are null. Otherwise
 * each service becomes one row carrying the parcel id, the step's label and its sequence.
 */
fun buildServiceItems(step: RoundStep): List<ServiceRecyclerItem> {
    return step.parcel?.let { parcel ->
        (parcel.services ?: emptyList()).map { service ->
            ServiceRecyclerItem(
                parcel.id,
                service.toServiceItem(getStepLabel(step), parcel.taskId, null),
                step.sequence
            )
        }
    } ?: emptyList()
}

/**
 * Falls back to an empty string when the parcel, its contact or the display name is null.
 */
fun getStepLabel(step: RoundStep): String {
    return step.parcel?.contact?.displayName ?: ""
}

fun isAwaitingAction(
    ros: RoundStep,
    item: ParcelItem
): Boolean {
    // ARRIVED needs a driver scan or checklist requirement and a parcel with no dependency.
    // PARTIAL_PREPARED always qualifies; every other status never does.
    return when (item.status) {
        // Example: with prepCheckList true, scan false and no dependency, the result is true; with
        // a dependency set, it is false. A null requires gives false, because null == true is
        // false.
        DeliveryStatus.ARRIVED -> (ros.requires?.driver?.scan == true || ros.requires?.driver?.prepCheckList == true) &&
                ros.parcel?.dependency == null

        DeliveryStatus.PARTIAL_PREPARED -> true
        else -> false
    }
}
