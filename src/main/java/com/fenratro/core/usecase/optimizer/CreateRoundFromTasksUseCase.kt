/*
 * Requests an optimized round for the given task ids, then stores the returned optimisation id
 * through the local source and polls its status once. The creation call's failures are mapped into
 * ResultWrapper variants. Polling has its own narrower handling, so some failures there reach the
 * caller of createRound as thrown errors.
 */
package com.fenratro.core.usecase.optimizer

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.OptimizationStatus
import com.fenratro.core.model.PendingOptimization
import com.fenratro.core.repository.optimizer.OptimisationNotFoundError
import com.fenratro.core.repository.optimizer.OptimizerLocalSource
import com.fenratro.core.repository.optimizer.OptimizerRemoteSource

class CreateRoundFromTasksUseCase(
    private val remoteSource: OptimizerRemoteSource,
    private val localSource: OptimizerLocalSource,
) {
    suspend fun createRound(
        taskIds: ArrayList<String>,
        ids: List<String>
    ): ResultWrapper<Boolean> {
        val response = try {
            remoteSource.createOptimizedRound(taskIds, ids)
        } catch (ise: InternalServerError) {
            return ResultWrapper.Exception(ise)
        } catch (sce: ServerCommunicationException) {
            return ResultWrapper.Exception(sce)
        } catch (dle: DataLayerException) {
            return ResultWrapper.Error(dle)
        } catch (th: Throwable) {
            return ResultWrapper.Exception(th)
        }
        // This is reached only when creation succeeded, because every catch branch above returns
        // early.
        return pollOptimizationResult(response.optimisationId)
    }

    private suspend fun pollOptimizationResult(optimizationId: String): ResultWrapper<Boolean> {
        // The id is inserted before polling, again after a poll that returns, and again on the
        // not-found path.
        localSource.insert(optimizationId)
        return try {
            val status = remoteSource.pollOptimizationResult(optimizationId)
            localSource.insert(optimizationId)
            // The result is true only for COMPLETED; any other status gives Success(false).
            ResultWrapper.Success(status.status == OptimizationStatus.COMPLETED)
        } catch (e: Error) {
            if (e is OptimisationNotFoundError) {
                localSource.insert(optimizationId)
                ResultWrapper.Success(true)
            } else {
                throw e
            }
        }
    }
}
