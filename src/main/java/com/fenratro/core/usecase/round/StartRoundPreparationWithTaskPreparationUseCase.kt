/*
 * Decides, before a round starts, whether to delete it remotely and whether to run the separate
 * preparation use case, and folds every outcome into a ResultWrapper. The local-override flag is
 * computed first because it both triggers the delete and forces preparation. The delete runs
 * before preparation, so a throwing delete means preparation never starts. The two server
 * exceptions are matched first and become Exception, any other DataLayerException becomes Error,
 * and any other Throwable becomes Exception.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.Scope
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.shared.PreferenceManager

class StartRoundPreparationWithTaskPreparationUseCase(
    private val remoteSource: RoundRemoteSource,
    private val preferenceManager: PreferenceManager,
    private val startRoundPreparationUseCase: StartRoundPreparationUseCase
) {
    suspend operator fun invoke(
        round: Round,
        isGpsLocationEnabled: Boolean,
        user: User?,
        transportMode: Scope
    ): ResultWrapper<Unit> {
        return try {
            val shouldOverrideToLocalInPrep =
                round.shouldOverrideToLocalInPrep(isGpsLocationEnabled)

            if (shouldOverrideToLocalInPrep) {
                remoteSource.deleteRound(round.id)
            }
            if (round.requiresTaskPreparation(user, shouldOverrideToLocalInPrep, transportMode)) {
                val preparationResult = startRoundPreparationUseCase(
                    round = round,
                    body = emptyMap<String, Any>()
                )
                // Error and Exception results from preparation are returned unchanged, and any
                // other result falls through to Success.
                if (preparationResult is ResultWrapper.Error) return preparationResult
                if (preparationResult is ResultWrapper.Exception) return preparationResult
            }
            ResultWrapper.Success(Unit)
        } catch (serverExc: InternalServerError) {
            ResultWrapper.Exception(serverExc)
        } catch (serverComExc: ServerCommunicationException) {
            ResultWrapper.Exception(serverComExc)
        } catch (dataLayerExc: DataLayerException) {
            ResultWrapper.Error(dataLayerExc)
        } catch (genericExc: Throwable) {
            ResultWrapper.Exception(genericExc)
        }
    }

    /**
     * True only when the current user has a log entry moving the round to CREATED, GPS is on, the
     * status is not ONGOING, COMPLETED or PREPARED, and no stop's parcel counts as prepared. A
     * null stops list counts as having no prepared parcel.
     */
    private fun Round.shouldOverrideToLocalInPrep(isGpsLocationEnabled: Boolean): Boolean {
        val hasStatusTransitionToCreated =
            logs.find { it.by?.id == preferenceManager.currentUserId && it.to == RoundStatus.CREATED } != null

        val roundTypeNotLocal = status in listOf(
            RoundStatus.ONGOING,
            RoundStatus.COMPLETED,
            RoundStatus.PREPARED
        )

        val isPreparedOrPartiallyPrepared = stops?.any {
            it.parcel?.deliveryStatus == DeliveryStatus.PREPARED || it.parcel?.deliveryStatus == DeliveryStatus.PARTIAL_PREPARED && it.parcel?.deliveryStatus != DeliveryStatus.MISSING
        } ?: false

        return hasStatusTransitionToCreated && isGpsLocationEnabled && !roundTypeNotLocal && !isPreparedOrPartiallyPrepared
    }

    /**
     * Preparation is needed when no log entry moves the round to IN_PREPARATION and either no
     * parcel review is required or the user's platform has no metadata visible for transportMode
     * and provided on ROUND_PERIOD_PREPARE. The local override forces true.
     */
    private fun Round.requiresTaskPreparation(
        user: User?,
        shouldOverrideToLocalInPrep: Boolean,
        transportMode: Scope
    ): Boolean {
        val hasStatusTransitionToInPrep =
            logs.find { it.to == RoundStatus.IN_PREPARATION } != null

        val requiresTaskPrepMetadataForTransitionToInPrep =
            user?.platform?.metadata?.any { metadata ->
                metadata.visible.contains(transportMode) && metadata.providedOn == MetadataProvidedOn.ROUND_PERIOD_PREPARE
            } ?: false

        // Review is required when some stop asks the driver for a prep scan or checklist, directly
        // or on drop-off, and no parcel is PREPARED or PARTIAL_PREPARED yet. Null stops give
        // false.
        val requiresReviewParcelPreparationBeforeStart = stops?.let { stops ->
            val taskProvidedOnDropOff = stops.any { stop ->
                stop.requires?.let {
                    (it.dropOff?.driver?.prepScan == true) ||
                        it.driver.prepScan || it.driver.prepCheckList ||
                        (it.dropOff?.driver?.prepCheckList == true)
                } ?: false
            }

            taskProvidedOnDropOff &&
                stops.mapNotNull { it.parcel }.none {
                    it.deliveryStatus == DeliveryStatus.PREPARED ||
                        it.deliveryStatus == DeliveryStatus.PARTIAL_PREPARED
                }
        } ?: false

        // Example: no IN_PREPARATION log, one stop with prepScan, no prepared parcel and matching
        // metadata make both first terms false, so only the override decides.
        return (!hasStatusTransitionToInPrep && !requiresReviewParcelPreparationBeforeStart) ||
            (!hasStatusTransitionToInPrep && !requiresTaskPrepMetadataForTransitionToInPrep) ||
            shouldOverrideToLocalInPrep
    }
}
