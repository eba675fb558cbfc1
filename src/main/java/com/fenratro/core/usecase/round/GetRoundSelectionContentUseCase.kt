/*
 * Loads the rounds open on a given day and whether the current user may take one, wrapped in a
 * ResultWrapper. invoke runs two remote lookups concurrently, the second using the user id read
 * from PreferenceManager, then combines both into RoundSelectionContent.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.RoundSummary
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.shared.PreferenceManager
import java.time.OffsetDateTime
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetRoundSelectionContentUseCase(
    private val roundRemoteSource: RoundRemoteSource,
    private val preferenceManager: PreferenceManager
) {
    // Data layer failures map to Error, every other failure to Exception.
    suspend operator fun invoke(
        time: OffsetDateTime,
        checkAssigned: Boolean
    ): ResultWrapper<RoundSelectionContent> = try {
        ResultWrapper.Success(
            coroutineScope {
                // Both requests start at once inside coroutineScope. If either throws, the scope
                // cancels the other and rethrows, so the catches below see it. This holds even
                // when checkAssigned is false and the second result is never awaited.
                val rounds = async { roundRemoteSource.getAvailableRoundsForDay(time) }
                val alreadyAssigned = async {
                    roundRemoteSource.getDriverRoundsWithDifferentStatusThan(
                        preferenceManager.currentUserId,
                        time,
                        RoundStatus.COMPLETED
                    )
                }

                // canAssignRound is true when checkAssigned is false. Otherwise it is true only if
                // the user has no round that day with a status other than COMPLETED. For example,
                // one such round returned gives false.
                RoundSelectionContent(
                    rounds.await(),
                    if (checkAssigned) alreadyAssigned.await().isEmpty() else true
                )
            }
        )
    } catch (e: InternalServerError) {
        // These two are caught before DataLayerException, so they always give Exception, whatever
        // their type hierarchy.
        ResultWrapper.Exception(e)
    } catch (e: ServerCommunicationException) {
        ResultWrapper.Exception(e)
    } catch (e: DataLayerException) {
        ResultWrapper.Error(e)
    } catch (e: Throwable) {
        ResultWrapper.Exception(e)
    }

    data class RoundSelectionContent(
        val availableRounds: List<RoundSummary>,
        val canAssignRound: Boolean
    )
}
