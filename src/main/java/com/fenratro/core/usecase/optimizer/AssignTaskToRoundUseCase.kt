/*
 * Sends an ASSIGN optimizer operation for a single task and reads back any error the server
 * returned in its response body. A FeatureError or CustomError becomes an AssignTaskResult holding
 * a message and a flag for the error kind. Any other response type gives Success(null). Thrown
 * failures are mapped to ResultWrapper.Exception, except DataLayerException, which becomes
 * ResultWrapper.Error.
 */
package com.fenratro.core.usecase.optimizer

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.OneOfRoundDtoOrErrorDto
import com.fenratro.api.models.OptimizerOperation
import com.fenratro.core.repository.optimizer.OptimizerRemoteSource

class AssignTaskToRoundUseCase(private val remoteSource: OptimizerRemoteSource) {
    suspend fun assignTask(
        optimizationId: String,
        taskId: String,
        allowMove: Boolean,
    ): ResultWrapper<AssignTaskResult?> {
        return try {
            // The single task id is wrapped in a list, and allowMove is passed through unchanged.
            val response = remoteSource.createTaskOptimization(
                OptimizerOperation.ASSIGN,
                optimizationId,
                listOf(taskId),
                allowMove
            )
            // FeatureError uses its first error entry as the message. CustomError joins the
            // details of its first entry with newlines, so details ["a","b"] give "a\nb". An empty
            // error list or null details yield null.
            val assignTaskResult: AssignTaskResult? = when (response) {
                is OneOfRoundDtoOrErrorDto.FeatureError -> {
                    response.value.error?.firstOrNull()?.let {
                        AssignTaskResult(it, false)
                    }
                }
                is OneOfRoundDtoOrErrorDto.CustomError -> {
                    response.value.error.firstOrNull()?.details?.joinToString(separator = "\n")
                        ?.let { AssignTaskResult(it, true) }
                }
                else -> null
            }
            ResultWrapper.Success(assignTaskResult)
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

    data class AssignTaskResult(
        val errorMessage: String,
        val isCustomError: Boolean,
    )
}
