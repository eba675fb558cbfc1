package com.fenratro.core.usecase.optimizer

import com.fenratro.api.models.OptimizationStatus
import com.fenratro.core.repository.optimizer.OptimisationNotFoundError
import com.fenratro.core.repository.optimizer.OptimizerLocalSource
import com.fenratro.core.repository.optimizer.OptimizerRemoteSource

/**
 * [UseCase] responsible for checking the status of an asynchronous optimization routine that created
 * a round.
 */
class IsCreatingRoundFromTasksUseCase(
    private val remoteSource: OptimizerRemoteSource,
    private val localSource: OptimizerLocalSource
) {

    /**
     * Checks the status of an optimization that created a round.
     *
     * @return true if the optimization is completed or if the optimization was not found.
     */
    suspend operator fun invoke() =
        localSource.getAll().first().optimizationId.let { optimizationId ->
            try {
                // Only the first tracked optimization is polled, and first() throws
                // NoSuchElementException when nothing is tracked.
                val result = remoteSource.pollOptimizationResult(optimizationId)
                if (result.status != OptimizationStatus.IN_PROGRESS) localSource.delete(optimizationId)
                result.status == OptimizationStatus.COMPLETED
            } catch (error: Error) {
                // A missing optimization counts as finished, so it yields true. Any other Error is
                // rethrown to the caller.
                if (error is OptimisationNotFoundError) {
                    localSource.delete(optimizationId)
                    true
                } else {
                    throw error
                }
            }
        }
}
