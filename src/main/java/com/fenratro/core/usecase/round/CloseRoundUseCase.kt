/*
 * Closes a round by marking it COMPLETED on the server. It then removes the round's local record,
 * its NFC tag associations and other per-round state, and stops round tracking. All steps run in
 * order inside one try block, so a throw at any step skips the remaining ones and is returned as a
 * ResultWrapper failure.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.FailedReason
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.round.RoundCleanupRepository
import com.fenratro.core.repository.round.RoundLocalSource
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.shared.RoundTracker
import com.fenratro.mobile.logging.services.LogService

class CloseRoundUseCase(
    private val roundRemoteSource: RoundRemoteSource,
    private val roundLocalSource: RoundLocalSource,
    private val nfcTagAssociationLocalSource: NfcTagAssociationLocalSource,
    private val roundCleanupRepository: RoundCleanupRepository,
    private val roundTracker: RoundTracker,
    private val logService: LogService,
) {
    suspend operator fun invoke(
        roundId: String,
        eventMetadata: Map<String, Any?>? = null,
        vehicleFailureReason: FailedReason? = null,
        vehicleStartKm: String? = null,
        vehicleParkingLocation: String? = null,
        hubId: String? = null,
    ): ResultWrapper<Unit> {
        return try {
            // Logged before the server call, so the action is recorded even when closing fails.
            logService.logUserAction("CloseRoundUseCase", "roundId: $roundId")
            // The cast is unchecked: generics are erased, so the map reaches updateRound exactly
            // as given, including any null values.
            @Suppress("UNCHECKED_CAST")
            val updateRound = roundRemoteSource.updateRound(
                roundId,
                RoundStatus.COMPLETED,
                eventMetadata as Map<String, Any>?,
                vehicleFailureReason,
                vehicleStartKm,
                vehicleParkingLocation,
                hubId,
            )
            // Local cleanup is keyed by the id of the round the server returns, not the roundId passed
            // in. If the remote update throws, none of these steps run.
            roundLocalSource.delete(updateRound.id)
            nfcTagAssociationLocalSource.deleteByRoundId(updateRound.id)
            roundCleanupRepository.clearForRound(updateRound.id)
            // Tracking stops only after all local cleanup has succeeded; an earlier throw leaves
            // the tracker running.
            roundTracker.finishTracking()
            ResultWrapper.Success(Unit)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Only DataLayerException becomes Error; the server exceptions and any other Throwable
            // become Exception.
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
    }
}
