package com.fenratro.core.usecase.returntohub

import com.fenratro.core.model.ControlParameters
import com.fenratro.core.model.Round
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.shared.extensions.isMissingStatus
import com.fenratro.core.shared.extensions.isPartialStatus

/**
 * Returns the list of items (scan targets) that must be scanned on return to hub,
 * based on the parcel delivery status:
 *   - FAILED  → items whose status is not MISSING
 *   - PARTIAL → items with status FAILED
 *   - else    → empty
 * Only items whose type has matching control parameters are kept.
 */
object GetItemsRequiringReturnToHubScanUseCase {

    fun getScanTargets(round: Round, parameters: ControlParameters): List<ScanTarget> {
        // With no control parameters no item type can match, so the stops are not walked at all.
        if (parameters.entries.isEmpty()) return emptyList()
        val targets = mutableListOf<ScanTarget>()
        for (stop in round.stops.orEmpty()) {
            val parcel = stop.parcel ?: continue
            val deliveryStatus = parcel.deliveryStatus
            // Any delivery status other than FAILED or PARTIAL skips the whole stop, adding no
            // targets.
            val eligibleItems = when {
                // FAILED: every item whose status is not MISSING
                deliveryStatus.isFailedStatus() -> parcel.items.filter { it.status?.isMissingStatus() != true }
                // PARTIAL: only items whose own status is FAILED.
                deliveryStatus.isPartialStatus() -> parcel.items.filter { it.status?.isFailedStatus() == true }
                else -> continue
            }
            // An item is kept only if filtering the parameters by its type leaves at least one
            // entry.
            eligibleItems
                .filter { parameters.filterByRangeName(it.type.orEmpty()).entries.isNotEmpty() }
                .forEach {
                    targets.add(
                        ScanTarget(
                            orderNr = stop.sequence,
                            taskId = parcel.taskId,
                            deliveryStatus = deliveryStatus,
                            item = it,
                        )
                    )
                }
        }
        // Targets follow stop order, then item order within each parcel.
        return targets
    }

}
