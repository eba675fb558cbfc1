package com.fenratro.core.usecase.preparation

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.model.ControlParameterEvent
import com.fenratro.core.model.NfcTagAssociation
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.preparation.CapturedValue
import com.fenratro.core.model.preparation.PendingItemPrep
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.preparation.PendingItemPrepRepository
import com.fenratro.core.usecase.controlparameter.RecordControlParameterReadingsUseCase
import com.fenratro.core.usecase.parcel.item.AssignItemToTaskUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemScannedStatusUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.halcyonmobile.errorhandlercore.ResultWrapper
import kotlin.coroutines.cancellation.CancellationException

/**
 * Submits a single pending preparation from the in-memory
 * `PendingItemPrep` outbox.
 *
 * Uses:
 *  - [RecordControlParameterReadingsUseCase] — posts the captured
 *    readings to the server;
 *  - [AssignItemToTaskUseCase] — creates the item server-side for
 *    a placeholder prep;
 *  - [UpdateItemScannedStatusUseCase] — flips the parcel item to
 *    PREPARED.
 *
 * Returns a single [Outcome] so the caller can react to the result of
 * the submit.
 */
class SubmitPendingPreparationUseCase(
    private val pendingItemPrepRepository: PendingItemPrepRepository,
    private val assignItemToTaskUseCase: AssignItemToTaskUseCase,
    private val recordControlParameterReadingsUseCase: RecordControlParameterReadingsUseCase,
    private val updateItemScannedStatusUseCase: UpdateItemScannedStatusUseCase,
    private val nfcTagAssociationLocalSource: NfcTagAssociationLocalSource,
    private val timeProviderService: TimeProviderService,
    private val logService: LogService,
) {

    /**
     * Submits a single [PendingItemPrep]. The prep is skipped when it
     * belongs to another round or when its round step, parcel or item
     * cannot be found.
     */
    suspend fun submitPreparation(prep: PendingItemPrep, round: Round): Outcome {
        // Preps belonging to another round are skipped without touching the outbox.
        if (round.id != prep.roundId) {
            logSkippedSubmit("Round mismatch", prep.id)
            return Outcome.Skipped
        }
        val stop = round.stops?.firstOrNull { it.id == prep.roundStepId }
        if (stop == null) {
            logSkippedSubmit("Round step missing", prep.id)
            return Outcome.Skipped
        }
        val parcel = stop.parcel

        return when (prep) {
            is PendingItemPrep.ForItem -> {
                // A null parcel, a null item list or a missing id all count as "Item missing".
                val targetItem = parcel?.items?.firstOrNull { it.id == prep.itemId }
                if (targetItem == null) {
                    // Here the logged id is the item id, not the prep id.
                    logSkippedSubmit("Item missing", prep.itemId)
                    return Outcome.Skipped
                }
                submitReadingsAndPrepare(
                    prep = prep,
                    round = round,
                    stop = stop,
                    targetItem = targetItem,
                    isFromPlaceholder = false,
                )
            }
            is PendingItemPrep.ForPlaceholder -> {
                if (parcel == null) {
                    logSkippedSubmit("Parcel missing", prep.id)
                    return Outcome.Skipped
                }
                val parcelId = parcel.id
                // A parcel without an id cannot be passed to assign, so it is treated the same as
                // a missing parcel.
                if (parcelId == null) {
                    logSkippedSubmit("Parcel missing", prep.id)
                    return Outcome.Skipped
                }
                val targetItem = when (val resolution = resolvePlaceholderItem(prep, parcelId)) {
                    is PlaceholderResolution.Resolved -> resolution.item
                    // An assign failure becomes Failed, while a missing created item becomes
                    // Skipped.
                    PlaceholderResolution.AssignFailed -> return Outcome.Failed
                    PlaceholderResolution.NotInParcel -> return Outcome.Skipped
                }
                submitReadingsAndPrepare(
                    prep = prep,
                    round = round,
                    stop = stop,
                    targetItem = targetItem,
                    isFromPlaceholder = true,
                )
            }
        }
    }

    /**
     * The shared "POST readings → mark prepared → drop state" tail of
     * [submitPreparation] for both prep variants. Returns
     * [Outcome.Success] / [Outcome.Failed]. NFC persistence is a
     * side-effect — its failure does NOT roll back the submit.
     */
    private suspend fun submitReadingsAndPrepare(
        prep: PendingItemPrep,
        round: Round,
        stop: RoundStep,
        targetItem: ParcelItem,
        isFromPlaceholder: Boolean,
    ): Outcome {
        // All readings in one batch share a single timestamp, written as an ISO-8601 UTC string by
        // Instant.toString.
        val eligibleAt = timeProviderService.now().toInstant().toString()
        // There is one request per captured check, keyed by checkId. An empty map still posts an
        // empty list.
        val readingsRequest = prep.captured.map { (checkId, value) ->
            ControlParameterReadingRequest(
                controlParameterId = checkId,
                entityType = "item",
                entityId = targetItem.id,
                value = value.value,
                readingMethod = value.readingMethod,
                event = ControlParameterEvent.PREPARATION,
                timestamp = eligibleAt,
            )
        }
        try {
            recordControlParameterReadingsUseCase.postReadings(readingsRequest)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // Any other throwable from the POST counts as failure. The item is left unprepared and the
            // entry is kept with its payloads cleared.
            logService.logWarning(TAG, "readings POST failed for item=${targetItem.id}", t)
            pendingItemPrepRepository.clearPayloads(prep.id)
            return Outcome.Failed
        }
        // Marking runs only after the POST returns, so an item is never flipped to PREPARED
        // without its readings having been sent.
        when (val markResult = updateItemScannedStatusUseCase(round, stop, targetItem)) {
            is ResultWrapper.Success -> Unit
            is ResultWrapper.Error, is ResultWrapper.Exception -> {
                // Readings were posted but the item is still unprepared.
                logService.logWarning(
                    TAG,
                    "orphaned readings for item=${targetItem.id} — prepare failed after " +
                        "POST succeeded",
                    if (markResult is ResultWrapper.Exception) markResult.exception else null,
                )
                pendingItemPrepRepository.clearPayloads(prep.id)
                return Outcome.Failed
            }
        }

        // Errors here are logged and swallowed.
        persistNfcAssociations(prep = prep, stop = stop, targetItem = targetItem)
        // Drop the entire entry on full success.
        pendingItemPrepRepository.removeById(prep.id)
        return Outcome.Success(
            parcelItem = targetItem,
            roundStep = stop,
            captured = prep.captured,
            isFromPlaceholder = isFromPlaceholder,
        )
    }

    /**
     * Persists a local NFC tag association row per captured value that
     * carries an NFC tag. Errors on any single insert are swallowed
     * (logged as warning).
     */
    private suspend fun persistNfcAssociations(
        prep: PendingItemPrep,
        stop: RoundStep,
        targetItem: ParcelItem,
    ) {
        // Without a parcel or parcel id, nothing is stored and nothing is logged, even though the
        // submit has already succeeded.
        val parcel = stop.parcel ?: return
        val parcelId = parcel.id ?: return
        prep.captured.forEach { (checkId, captured) ->
            val nfcTagId = captured.nfcTagId ?: return@forEach
            // Each insert has its own try, so one failed insert does not stop the remaining tags.
            try {
                nfcTagAssociationLocalSource.insert(
                    NfcTagAssociation(
                        nfcTagId = nfcTagId,
                        roundId = prep.roundId,
                        taskId = parcelId,
                        itemId = targetItem.id,
                        cpId = checkId,
                        createdAt = captured.capturedAt,
                    ),
                )
            } catch (t: Throwable) {
                logService.logWarning(
                    TAG,
                    "NFC association save failed for tag=$nfcTagId " +
                        "item=${targetItem.id} cp=$checkId",
                    t,
                )
            }
        }
    }

    /**
     * Resolves a [PendingItemPrep.ForPlaceholder] target to a real
     * [ParcelItem] (creating it server-side via [assignItemToTaskUseCase]
     * if needed) and records the created item on the placeholder.
     */
    private suspend fun resolvePlaceholderItem(
        prep: PendingItemPrep.ForPlaceholder,
        parcelId: String,
    ): PlaceholderResolution {
        // A stored assignedItem means an earlier attempt already created the item server-side, so
        // it is reused and assign is not called a second time.
        prep.assignedItem?.let { return PlaceholderResolution.Resolved(it) }
        return when (val assignResult = assignItemToTaskUseCase(parcelId, prep.scannedBarcode, prep.type)) {
            is ResultWrapper.Success -> {
                val updatedParcel = assignResult.data
                // Prefer a matching item that is not prepared yet.
                val createdItem = updatedParcel.items.firstOrNull {
                    it.barcode == prep.scannedBarcode && it.type == prep.type && it.status != DeliveryStatus.PREPARED
                } ?: updatedParcel.items.firstOrNull {
                    it.barcode == prep.scannedBarcode && it.type == prep.type
                }
                if (createdItem == null) {
                    logService.logWarning(
                        TAG,
                        "Created item not found after assign for " +
                            "barcode=${prep.scannedBarcode}",
                        null,
                    )
                    // Assign succeeded but no matching item came back, so this maps to Skipped
                    // rather than Failed.
                    PlaceholderResolution.NotInParcel
                } else {
                    pendingItemPrepRepository.upsert(
                        prep.copy(assignedItem = createdItem, captured = emptyMap()),
                    )
                    PlaceholderResolution.Resolved(createdItem)
                }
            }
            is ResultWrapper.Error, is ResultWrapper.Exception -> {
                // Assign failed: clear the pending payloads.
                pendingItemPrepRepository.clearPayloads(prep.id)
                // Payloads are cleared here as on the other failure paths. Only the success path
                // removes the whole entry.
                PlaceholderResolution.AssignFailed
            }
        }
    }

    private fun logSkippedSubmit(reason: String, targetId: String) {
        logService.logWarning(TAG, "$reason; skipping submit for prep=$targetId", null)
    }

    /**
     * Internal sub-step result of [resolvePlaceholderItem]. The placeholder
     * branch maps these to an [Outcome].
     */
    private sealed interface PlaceholderResolution {
        data class Resolved(val item: ParcelItem) : PlaceholderResolution
        object AssignFailed : PlaceholderResolution
        object NotInParcel : PlaceholderResolution
    }

    /**
     * The public result of [submitPreparation]:
     *
     *  - [Success] — readings were posted and the item was marked
     *    prepared; the entry has been dropped from the outbox.
     *  - [Skipped] — a precondition failed (round mismatch, missing
     *    round step, parcel or item).
     *  - [Failed] — posting readings, preparing or assigning failed;
     *    the pending payloads were cleared.
     */
    sealed interface Outcome {
        /**
         * Terminal — the prep was POSTed to the server AND
         * `UpdateItemScannedStatusUseCase` flipped `parcelItem.status` to
         * PREPARED.
         */
        data class Success(
            val parcelItem: ParcelItem,
            val roundStep: RoundStep,
            val captured: Map<String, CapturedValue>,
            /**
             * True when the prep originated as a [PendingItemPrep.ForPlaceholder];
             * false for the [PendingItemPrep.ForItem] path.
             */
            val isFromPlaceholder: Boolean,
        ) : Outcome
        /** A precondition failed or the target item is missing. */
        object Skipped : Outcome
        /** Either POST failed, prepare-status failed, or assign failed. */
        object Failed : Outcome
    }

    companion object {
        private const val TAG = "SubmitPendingPreparationUseCase"
    }
}
