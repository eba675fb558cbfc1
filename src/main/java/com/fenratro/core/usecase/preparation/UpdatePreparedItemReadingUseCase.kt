/*
 * Posts one item-level reading stamped with the current time, then saves the capture's NFC
 * association locally. It reports either Success or Failed. The association is saved only after
 * the post succeeds, and a failure to save it is logged without changing the result.
 */
package com.fenratro.core.usecase.preparation

import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.model.ControlParameterEvent
import com.fenratro.core.model.NfcTagAssociation
import com.fenratro.core.model.preparation.CapturedValue
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.usecase.controlparameter.RecordControlParameterReadingsUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService
import kotlin.coroutines.cancellation.CancellationException

/**
 * Records a single item-level control-parameter reading captured during
 * Preparation.
 *
 * A local NFC association is persisted only when the capture carries an
 * NFC tag id; captures without one have nothing to associate.
 */
class UpdatePreparedItemReadingUseCase(
    private val recordControlParameterReadingsUseCase: RecordControlParameterReadingsUseCase,
    private val nfcTagAssociationLocalSource: NfcTagAssociationLocalSource,
    private val timeProviderService: TimeProviderService,
    private val logService: LogService
) {

    suspend operator fun invoke(
        itemId: String,
        cpId: String,
        captured: CapturedValue
    ): Outcome {
        // The request timestamp is the moment of sending, in the Instant's toString form. The
        // association's createdAt uses captured.capturedAt instead.
        val now = timeProviderService.now().toInstant().toString()

        val request = ControlParameterReadingRequest(
            controlParameterId = cpId,
            entityType = "item",
            entityId = itemId,
            value = captured.value,
            readingMethod = captured.readingMethod,
            event = ControlParameterEvent.PREPARATION,
            timestamp = now
        )

        // runCatching would also catch coroutine cancellation, so that is rethrown. Any other
        // failure is logged and ends the call with Failed through a non-local return from the
        // inline lambda. Nothing is saved locally in that case.
        runCatching {
            // Sends this reading as a one-element batch.
            recordControlParameterReadingsUseCase.postReadings(listOf(request))
        }.onFailure { cause ->
            if (cause is CancellationException) throw cause
            logService.logWarning(TAG, "readings POST failed for item=$itemId", cause)
            return Outcome.Failed
        }

        // This is reached only after the post succeeded.
        persistNfcAssociation(itemId = itemId, cpId = cpId, captured = captured)

        return Outcome.Success(itemId = itemId, cpId = cpId, captured = captured)
    }

    private suspend fun persistNfcAssociation(
        itemId: String,
        cpId: String,
        captured: CapturedValue
    ) {
        // A capture without an NFC tag id leaves the local source untouched.
        val tagId = captured.nfcTagId ?: return
        // An insert failure is only logged, so the caller still receives Success even when the
        // association was not stored.
        runCatching {
            nfcTagAssociationLocalSource.insert(
                NfcTagAssociation(
                    nfcTagId = tagId,
                    roundId = captured.roundId,
                    taskId = captured.taskId,
                    itemId = itemId,
                    cpId = cpId,
                    createdAt = captured.capturedAt
                )
            )
        }.onFailure { cause ->
            logService.logWarning(
                TAG,
                "NFC association save failed for tag=$tagId item=$itemId cp=$cpId",
                cause
            )
        }
    }

    /**
     * Success echoes the inputs back to the caller. Failed carries no cause, because the cause
     * goes only to the log.
     */
    sealed interface Outcome {
        data class Success(
            val itemId: String,
            val cpId: String,
            val captured: CapturedValue
        ) : Outcome

        object Failed : Outcome
    }

    private companion object {
        /**
         * This is the log tag shared by both warning messages.
         */
        const val TAG = "UpdatePreparedItemReadingUseCase"
    }
}
