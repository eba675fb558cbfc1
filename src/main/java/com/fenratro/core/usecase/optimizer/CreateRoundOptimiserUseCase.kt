/*
 * Runs a CREATE optimizer operation for an existing optimization id and accepts only the
 * OptimizeResponse variant of the reply. Any other variant is treated as a data-layer failure.
 * Transport and server exceptions are mapped into ResultWrapper variants in the same way as the
 * other optimizer use cases.
 */
package com.fenratro.core.usecase.optimizer

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.OneOfOptimizeResponseOrRoundDto
import com.fenratro.api.models.OptimizerOperation
import com.fenratro.core.repository.optimizer.OptimizerRemoteSource

class CreateRoundOptimiserUseCase(private val remoteSource: OptimizerRemoteSource) {
    suspend fun createOptimisation(
        optimizationId: String
    ): ResultWrapper<OneOfOptimizeResponseOrRoundDto.OptimizeResponse> {
        return try {
            val response = remoteSource.optimizeRound(
                OptimizerOperation.CREATE,
                optimizationId
            )
            // A non-OptimizeResponse reply throws a DataLayerException with null arguments. That
            // exception is caught by the DataLayerException branch below and returned as
            // ResultWrapper.Error.
            if (response is OneOfOptimizeResponseOrRoundDto.OptimizeResponse)
                ResultWrapper.Success(response)
            else
                throw DataLayerException(null, null)
        } catch (ise: InternalServerError) {
            ResultWrapper.Exception(ise)
        } catch (sce: ServerCommunicationException) {
            ResultWrapper.Exception(sce)
        } catch (dle: DataLayerException) {
            ResultWrapper.Error(dle)
        } catch (th: Throwable) {
            ResultWrapper.Exception(th)
        }
    }
}
