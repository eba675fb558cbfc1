/*
 * Resequences a round by sending an UPDATE operation with the given task ids and their optional
 * positions to the optimizer remote source. It then refreshes the round through the repository and
 * reports the outcome as a ResultWrapper. A DataLayerException becomes an Error result, and every
 * other throwable becomes an Exception result.
 */
package com.fenratro.core.usecase.optimizer

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.OneOfOptimizeResponseOrRoundDto
import com.fenratro.api.models.OptimizerOperation
import com.fenratro.core.repository.optimizer.OptimizerRemoteSource
import com.fenratro.core.repository.round.RoundRepository

/**
 * [UseCase] responsible for rearranging the tasks' order for a round
 */
class ResequenceRoundUseCase(
    private val remoteSource: OptimizerRemoteSource,
    private val roundRepository: RoundRepository
) {

    /**
     * Calls the optimizer to resequence a round.
     *
     * @return [ResultWrapper] with the result of the resequencing.
     */
    suspend operator fun invoke(
        roundId: String,
        taskIds: List<Pair<String, Int?>>,
        validate: Boolean
    ): ResultWrapper<Unit> = try {
        val response =
            remoteSource.optimizeRound(OptimizerOperation.UPDATE, roundId, taskIds, validate)
        // An OptimizeResponse and an InvalidData response both lead to the same refresh of the
        // round, and any other response variant is treated as a failure.
        when (response) {
            is OneOfOptimizeResponseOrRoundDto.OptimizeResponse -> {
                roundRepository.fresh(roundId)
            }
            is OneOfOptimizeResponseOrRoundDto.InvalidData -> {
                roundRepository.fresh(roundId)
            }
            else -> {
                // This exception is caught below and returned as ResultWrapper.Error.
                throw DataLayerException(null, null)
            }
        }
        // Reached only when the remote call and the refresh both complete without throwing.
        ResultWrapper.Success(Unit)
    } catch (error: InternalServerError) {
        ResultWrapper.Exception(error)
    } catch (error: ServerCommunicationException) {
        ResultWrapper.Exception(error)
    } catch (error: DataLayerException) {
        ResultWrapper.Error(error)
    } catch (error: Throwable) {
        // The specific catches above are checked first, and this one takes every other throwable,
        // including any thrown by the refresh.
        ResultWrapper.Exception(error)
    }
}
