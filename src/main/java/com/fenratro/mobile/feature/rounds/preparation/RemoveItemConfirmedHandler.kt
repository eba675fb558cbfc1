/*
 * Removes one item from a step after the user confirms, wrapping the server call in show and hide
 * loading-dialog events. On success it drops the item's pending preparation record, refreshes the
 * round and lowers the active session's scanned count. On failure it emits a shared error and
 * leaves the session untouched.
 */
package com.fenratro.mobile.feature.rounds.preparation

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse

/**
 * Executes the removal of an item after user confirmation and updates the scanning session.
 */
internal class RemoveItemConfirmedHandler(
    private val viewModel: RoundPreparationSharedViewModel,
    private val roundId: String,
    private val stepId: String,
    private val item: ParcelItem
) {
    suspend fun run() {
        val parser = viewModel.errorParser
        val live = viewModel.scanningSessionLiveData
        val events = viewModel.sharedEvents

        events.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.ShowRemoveItemLoadingDialog)
        val res = viewModel.removeItemFromTask.removeItem(roundId, item.id)
        events.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.HideRemoveItemLoadingDialog)

        when (res) {
            is ResultWrapper.Success -> {
                viewModel.pendingItemPrepRepository.removeById(item.id)
                viewModel.roundRepository.fresh(viewModel.roundId)
            }
            is ResultWrapper.Error -> {
                // The retry action repeats the whole confirmed removal with the same round, step
                // and item.
                val err = parser.parse(
                    e = res.error,
                    action = { viewModel.onRemoveItemConfirmed(roundId, stepId, item) }
                )
                events.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.SharedError(err))
                return
            }
            is ResultWrapper.Exception -> {
                val err = with(parser as ErrorParserImpl) { res.exception.toGenericError() }
                events.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.SharedError(err))
                return
            }
        }

        val session = live.value
        if (session != null) {
            val isPositiveStatus = (item.status == DeliveryStatus.PREPARED || item.status == DeliveryStatus.PARTIAL_PREPARED)
            // The count is lowered only when the active session scans the same step and item type
            // and the removed item had counted as scanned, that is, prepared or partially
            // prepared.
            if (session.taskId == stepId && session.itemType == item.type && isPositiveStatus) {
                // The decrement is clamped at zero, so a count of 0 stays 0; postValue delivers
                // the new session to observers asynchronously.
                live.postValue(session.copy(scannedCount = (session.scannedCount - 1).coerceAtLeast(0)))
            }
        }
    }
}
