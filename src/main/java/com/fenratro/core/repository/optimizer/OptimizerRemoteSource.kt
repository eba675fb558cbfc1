/*
 * Sends optimisation requests to the optimiser API and polls an optimisation's status until it
 * finishes. Task optimisation, round optimisation and optimised-round creation each map their
 * arguments into a request DTO and return the API result unchanged. pollOptimizationResult runs a
 * request loop inside a channel flow, waiting longer between calls each time and logging failures.
 * It returns the first status that is COMPLETED or FAILED. The not-found error code ends polling
 * with OptimisationNotFoundError.
 */
package com.fenratro.core.repository.optimizer

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ApiError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.apis.OptimizerApi
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.CreateOptimizedRoundRequestDto
import com.fenratro.api.models.OptimizationStatus
import com.fenratro.api.models.OptimizationStatusDto
import com.fenratro.api.models.OptimizerOperation
import com.fenratro.api.models.RoundOptimizerRequestDto
import com.fenratro.api.models.RoundOptimizerRequestDtoOptions
import com.fenratro.api.models.TaskOptimizerBodyDto
import com.fenratro.api.models.TaskOptimizerBodyDtoOptions
import com.fenratro.api.models.TaskOptimizerBodyDtoTasks
import com.fenratro.api.models.UpdateSequenceItemRequestDto
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

/**
 * Remote Source / Data Source for the Optimiser data.
 * Used to collect information from the api and to ask to make some change in the Optimisations
 */
class OptimizerRemoteSource(
    private val optimizerApi: OptimizerApi,
    private val logService: LogService,
) {

    /**
     * Each task id becomes its own task entry. Prechecks and optimize are always requested, and
     * keepOrder is forwarded as the pair option, possibly null.
     */
    suspend fun createTaskOptimization(
        operation: OptimizerOperation,
        id: String,
        taskIds: List<String>,
        keepOrder: Boolean?
    ) =
        optimizerApi.optimizeTask(
            TaskOptimizerBodyDto(
                operation = operation,
                round = id,
                tasks = taskIds.map { TaskOptimizerBodyDtoTasks(it) },
                options = TaskOptimizerBodyDtoOptions(
                    prechecks = true,
                    optimize = true,
                    pair = keepOrder
                )
            ),
        )

    /**
     * keepOrder is sent as the prechecks option. A null updates list sends a null resequence;
     * otherwise resequence has one entry per pair, in the same order.
     */
    suspend fun optimizeRound(
        operation: OptimizerOperation,
        id: String,
        updates: List<Pair<String, Int?>>? = null,
        keepOrder: Boolean? = null
    ) =
        optimizerApi.optimizeRound(
            RoundOptimizerRequestDto(
                operation = operation,
                round = id,
                options = RoundOptimizerRequestDtoOptions(
                    resequence = updates?.map { (stopId, sequence) ->
                        stopId
                            .takeIf { it.isNotEmpty() }
                            ?.run {
                                // Pairs with an empty stop id or a null sequence are kept as
                                // entries with both fields null, not dropped. For example, ("a",
                                // 2), ("", 3), ("b", null) becomes (2, "a"), (null, null), (null,
                                // null).
                                sequence
                                    ?.let { UpdateSequenceItemRequestDto(sequence, stopId) }
                                    ?: run { UpdateSequenceItemRequestDto(null, null) }
                            } ?: run { UpdateSequenceItemRequestDto(null, null) }
                    },
                    prechecks = keepOrder,
                )
            )
        )

    /**
     * The two id lists go into the request positionally, tasks first and then routes.
     */
    suspend fun createOptimizedRound(tasks: List<String>, routes: List<String>) = optimizerApi.createOptimizedRound(
        CreateOptimizedRoundRequestDto(tasks, routes)
    )

    /**
     * Every fetched status is emitted. first discards unfinished ones, and once it has a COMPLETED
     * or FAILED status it cancels the producing loop.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun pollOptimizationResult(
        optimisationId: String
    ): OptimizationStatusDto {
        // Declared outside the loop so the backoff step carries over between passes.
        var backoffCounter = 0L
        return channelFlow {
            while (!isClosedForSend) {
                // Back off 1..5 seconds between status requests, then start over
                if (backoffCounter >= 5) {
                    backoffCounter = 0L
                }
                // The pre-increment gives waits of 1, 2, 3, 4 and 5 seconds. The reset then makes
                // the next wait 1 second, so each five-poll cycle takes 15 seconds.
                delay(1_000 * ++backoffCounter)
                // Only a DataLayerException becomes Error, the one branch that is inspected for an
                // error code. Everything else caught becomes Exception and is only logged.
                val check: ResultWrapper<OptimizationStatusDto> = try {
                    ResultWrapper.Success(optimizerApi.getOptimizationStatus(optimisationId))
                } catch (e: InternalServerError) {
                    ResultWrapper.Exception(e)
                } catch (e: ServerCommunicationException) {
                    ResultWrapper.Exception(e)
                } catch (e: DataLayerException) {
                    ResultWrapper.Error(e)
                } catch (e: Throwable) {
                    ResultWrapper.Exception(e)
                }
                when (check) {
                    is ResultWrapper.Success -> {
                        send(check.value)
                    }
                    is ResultWrapper.Error -> {
                        logService.logError("OptimizerRemotesource", "Error when getting optimisation status result ${check.error}")
                        val error = check.error
                        // Polling stops only for an ApiError whose body is an ApiErrorResponse
                        // with code 062-009. Any other code falls through, and the loop tries
                        // again after the next backoff.
                        if (error is ApiError) {
                            when (val body = error.errorBody) {
                                is ApiErrorResponse -> {
                                    when (body.code) {
                                        "062-009" -> {
                                            // Throwing inside channelFlow cancels the flow, and
                                            // first rethrows the error to the caller.
                                            throw OptimisationNotFoundError("OptimisationId $optimisationId is not found")
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is ResultWrapper.Exception -> {
                        // Exceptions never end polling; the loop waits for the next backoff step
                        // and requests the status again.
                        logService.logError("OptimizerRemotesource", "Exception when getting optimisation status result ${check.exception}")
                    }
                }
            }
        }.first { item ->
            item.status == OptimizationStatus.COMPLETED || item.status == OptimizationStatus.FAILED
        }
    }
}
