/*
 * Starts a round only after checking whether its transport document allows it, and otherwise
 * reports which document fields are missing. invoke asks CheckRoundStartReadinessUseCase for the
 * round's readiness and passes its failures straight through. A Ready or NotApplicable round, or a
 * Skippable one the user has confirmed, goes to start. start first moves a PUBLISHED round to
 * IN_PREPARATION, then calls the server to start it, and saves each round the server returns into
 * the local source.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundLocalSource
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.repository.round.RoundStartResponse
import com.fenratro.shared.transportdocument.model.RoundStartReadiness
import com.fenratro.shared.transportdocument.model.TransportDocumentField
import com.fenratro.shared.transportdocument.usecase.CheckRoundStartReadinessUseCase

/**
 * Use case for starting a round
 */
class StartRoundUseCase(
    private val remoteSource: RoundRemoteSource,
    private val localSource: RoundLocalSource,
    private val readinessUseCase: CheckRoundStartReadinessUseCase
) {
    /**
     * confirmedNoTransportDocument is read only when readiness is Skippable. In every other case
     * it has no effect.
     */
    suspend operator fun invoke(
        round: Round,
        additionalData: Map<Any, Any>,
        confirmedNoTransportDocument: Boolean
    ): ResultWrapper<StartRoundResult> {
        // If the readiness check fails, nothing is started. Its error or exception is rewrapped
        // and returned.
        return when (val result = readinessUseCase(round.id)) {
            is ResultWrapper.Success -> when (val readiness = result.value) {
                // Neither of these states needs confirmation, so the server is told nothing was
                // confirmed.
                RoundStartReadiness.NotApplicable,
                RoundStartReadiness.Ready ->
                    start(round, additionalData, confirmed = false)

                is RoundStartReadiness.Skippable ->
                    if (confirmedNoTransportDocument) {
                        // confirmed = true is sent to the server so it knows the user accepted the
                        // missing document.
                        start(round, additionalData, confirmed = true)
                    } else {
                        // This is still a Success even though the round has not started. The
                        // caller is expected to show the fields and call again with confirmation.
                        ResultWrapper.Success(
                            StartRoundResult.TransportDocumentConfirmationRequired(
                                readiness.missingFields.distinctKnownFields()
                            )
                        )
                    }

                is RoundStartReadiness.Blocked ->
                    ResultWrapper.Success(
                        StartRoundResult.BlockedByTransportDocument(
                            readiness.missingFields.distinctKnownFields()
                        )
                    )
            }
            is ResultWrapper.Error -> ResultWrapper.Error(result.error)
            is ResultWrapper.Exception -> ResultWrapper.Exception(result.exception)
        }
    }

    /**
     * Drops UNKNOWN and duplicates and keeps first-seen order. For example, [A, UNKNOWN, A, B]
     * becomes [A, B].
     */
    private fun List<TransportDocumentField>.distinctKnownFields(): List<TransportDocumentField> =
        filter { it != TransportDocumentField.UNKNOWN }
            .distinct()

    private suspend fun start(
        round: Round,
        additionalData: Map<Any, Any>,
        confirmed: Boolean
    ): ResultWrapper<StartRoundResult> {
        return try {
            // The status update and local save run before startRound. If either throws, startRound
            // is never called.
            if (round.status == RoundStatus.PUBLISHED) {
                localSource.save(
                    remoteSource.updateRound(round.id, RoundStatus.IN_PREPARATION)
                )
            }
            val result = when (val response = remoteSource.startRound(round.id, additionalData as Map<String, Any>, confirmed)) {
                is RoundStartResponse.Started -> {
                    // The round the server returns is saved, not the round that was passed in.
                    localSource.save(response.round)
                    StartRoundResult.Started
                }

                // The server gives no field list here, so the blocked result carries an empty
                // list.
                RoundStartResponse.RefusedByTransportDocument ->
                    StartRoundResult.BlockedByTransportDocument(emptyList())
            }
            ResultWrapper.Success(result)

        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Only DataLayerException becomes Error. Server failures and any other Throwable
            // become Exception.
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }

    }
}
