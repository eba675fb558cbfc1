/*
 * Turns a round, the optional active scanning session, the platform user, control parameters and
 * the pending/duration/scanned-code triple into one PreparationState. Each item of every stop's
 * parcel goes to the to-scan list or the prepared list, or is left out, and the view model's
 * buildItem creates each row. Placeholder rows are then added for items the active session still
 * expects, reusing pending placeholder records before creating new ones. Last, the counts of
 * countable and processable items, together with the placeholders, decide whether preparation is
 * complete.
 */
package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.ControlParameters
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.core.model.preparation.PendingItemPrep
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.mobile.feature.rounds.preparation.list.isAwaitingAction
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.model.FinishScanningData
import com.fenratro.mobile.feature.rounds.preparation.model.PreparationState
import com.fenratro.mobile.feature.rounds.preparation.model.ScanningSession

/**
 * Builds the UI state for preparation screen from parsed inputs.
 * Centralizes grouping, placeholders and completion logic.
 */
internal class PreparationStateBuilder(
    private val viewModel: RoundPreparationSharedViewModel
) {
    fun build(
        round: Round,
        activeSession: ScanningSession?,
        platform: User,
        cps: ControlParameters,
        pair: Triple<List<PendingItemPrep>, Map<String, Map<String, Double>>, Map<String, Set<String>>>
    ): PreparationState {
        // The triple holds pending preparation records, two-level durations and scanned codes per
        // item id; all three are passed unchanged to the view model's builders.
        val pending = pair.first
        val durations = pair.second
        val scodes = pair.third
        val to = ArrayList<ParcelItemRecyclerItem>()
        val prepared = ArrayList<ParcelItemRecyclerItem>()
        for (st in round.stops.orEmpty().toList()) {
            val parcel = st.parcel ?: continue
            for (item in parcel.items) {
                val id = item.id
                val status = item.status
                // An item with no scanned-code entry counts as unscanned; any scanned code keeps
                // the item in the to-scan list and enables its outgoing swipe.
                val taskScanned = scodes[id].orEmpty()
                val hasScanned = taskScanned.isNotEmpty()
                when {
                    // Missing items always stay in the to-scan list, whatever their scan state.
                    status == DeliveryStatus.MISSING -> {
                        to.add(
                            viewModel.buildItem(
                                round = round,
                                stop = st,
                                item = item,
                                platform = platform.platform,
                                cps = cps,
                                pendingItems = pending,
                                durations = durations,
                                isOutgoingSwipeEnabled = hasScanned
                            )
                        )
                    }
                    // Items still awaiting action at their stop, or already scanned at least once,
                    // also go to the to-scan list.
                    isAwaitingAction(st, item) || hasScanned -> {
                        to.add(
                            viewModel.buildItem(
                                round = round,
                                stop = st,
                                item = item,
                                platform = platform.platform,
                                cps = cps,
                                pendingItems = pending,
                                durations = durations,
                                isOutgoingSwipeEnabled = hasScanned
                            )
                        )
                    }
                    else -> {
                        // Prepared items are listed only when the step still has drop-off requirements.
                        val shouldShowDetail = status == DeliveryStatus.PREPARED &&
                            st.requires?.dropOff?.driver?.let { it.scan || it.photo } == true
                        // Items that reach this branch without being prepared at a stop that needs
                        // a driver scan or photo appear in neither list.
                        if (shouldShowDetail) {
                            // The counter label, for example "3/5" for 3 scanned of 5 expected,
                            // appears only on items of the step and item type the active session
                            // is scanning; other prepared items get no counter.
                            val counter = if (
                                activeSession != null &&
                                st.id == activeSession.taskId &&
                                item.type == activeSession.itemType &&
                                (status == DeliveryStatus.PREPARED || status == DeliveryStatus.PARTIAL_PREPARED)
                            ) {
                                "${activeSession.scannedCount}/${activeSession.expectedCount}"
                            } else null
                            prepared.add(
                                viewModel.buildItem(
                                    round = round,
                                    stop = st,
                                    item = item,
                                    platform = platform.platform,
                                    cps = cps,
                                    pendingItems = pending,
                                    durations = durations,
                                    counterLabel = counter
                                )
                            )
                        }
                    }
                }
            }
        }
        val placeholders: List<PlaceholderParcelItemRecyclerItem> =
            if (activeSession != null) {
                val targetTaskId = activeSession.taskId
                // Placeholders fill the gap between expected and scanned counts: expected 5 and
                // scanned 2 give 3 placeholders, while a zero or negative gap gives none.
                val ph = activeSession.expectedCount - activeSession.scannedCount
                if (ph > 0) {
                    val stop = round.stops.orEmpty().firstOrNull { it.id == targetTaskId }
                    // Uses the stop's parcel task id when both the stop and its parcel exist,
                    // otherwise falls back to the session's task id.
                    val parcelId = stop?.parcel?.taskId ?: targetTaskId
                    val ppsAll = pending.filterIsInstance<PendingItemPrep.ForPlaceholder>()
                    // Only pending placeholder records for the session's step and item type are
                    // reused.
                    val pool = ppsAll.filter { it.roundStepId == targetTaskId && it.type == activeSession.itemType }
                    val toUse = pool.take(ph)
                    // If the pool holds 1 record and 3 are needed, that record is reused and left
                    // is 2, so two fresh placeholders are built with no pending record.
                    val left = ph - toUse.size
                    val fromPool = toUse.map { pps ->
                        viewModel.buildPlaceholder(
                            activeSession = activeSession,
                            parcelId = parcelId,
                            stop = stop,
                            round = round,
                            cps = cps,
                            pendingItems = pending,
                            durations = durations,
                            pps = pps
                        )
                    }
                    val newOnes = (0 until left).map {
                        viewModel.buildPlaceholder(
                            activeSession = activeSession,
                            parcelId = parcelId,
                            stop = stop,
                            round = round,
                            cps = cps,
                            pendingItems = pending,
                            durations = durations,
                            pps = null
                        )
                    }
                    fromPool + newOnes
                } else emptyList()
            } else emptyList()
        val items = viewModel.parcelItemsOf(round)
        // The total drops pending or received items and then those with a failed status; for
        // example 6 items with 1 received and 1 failed give 4.
        val itemsWithoutPending = items.filterNot { it.isPendingOrReceived() }
        val totalItems = itemsWithoutPending.fold(0) { acc, item ->
            if (item.status?.isFailedStatus() == true) acc else acc + 1
        }
        // The completed count runs over every item, pending and received ones included, and finds
        // each item's stop by searching for the parcel holding its id; canProcess gets null when
        // no stop matches.
        val completed = items.fold(0) { acc, item ->
            val stop = round.stops.orEmpty().firstOrNull { s -> s.parcel?.items?.any { it.id == item.id } == true }
            if (item.canProcess(stop)) acc + 1 else acc
        }
        val remaining = activeSession?.let { s -> s.expectedCount - s.scannedCount } ?: 0
        // The finish header is shown only while an active session still expects more scans.
        val finish: FinishScanningData? = if (activeSession != null && remaining > 0) {
            FinishScanningData(
                itemType = activeSession.itemType,
                scannedCount = activeSession.scannedCount,
                expectedCount = activeSession.expectedCount
            )
        } else null
        // Preparation is complete only when the completed count reaches the total and no
        // placeholders remain; with 4 countable items all processable but a session still missing
        // 1 scan, it is not complete.
        val isDone = completed >= totalItems && placeholders.isEmpty()
        return PreparationState(
            toScanItems = to,
            placeholders = placeholders,
            preparedItems = prepared,
            nrOfScannableItems = totalItems,
            nrOfScannedItems = completed,
            isPreparationComplete = isDone,
            finishScanningHeader = finish
        )
    }
}
