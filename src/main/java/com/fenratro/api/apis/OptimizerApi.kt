/*
 * Declares Retrofit suspend calls for optimisation. A task or a round can be optimised, each
 * returning one of two result shapes. An optimised round can also be created, which comes back as
 * a pending DTO, and a status call takes an optimisation id in its path.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.CreateOptimizedRoundRequestDto
import com.fenratro.api.models.OneOfOptimizeResponseOrRoundDto
import com.fenratro.api.models.OneOfRoundDtoOrErrorDto
import com.fenratro.api.models.OptimizationStatusDto
import com.fenratro.api.models.PendingOptimizationDto
import com.fenratro.api.models.RoundOptimizerRequestDto
import com.fenratro.api.models.TaskOptimizerBodyDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OptimizerApi {
    /**
     * The return type is a one-of over a round DTO and an error DTO, so the caller receives one of
     * the two shapes.
     */
    @POST("optimizer/task")
    @ParsedError(ApiErrorResponse::class)
    suspend fun optimizeTask(@Body taskOptimizerBodyDto: TaskOptimizerBodyDto): OneOfRoundDtoOrErrorDto

    @POST("optimizer/round")
    @ParsedError(ApiErrorResponse::class)
    suspend fun optimizeRound(@Body roundOptimizerRequestDto: RoundOptimizerRequestDto): OneOfOptimizeResponseOrRoundDto

    /**
     * These two paths start with optimize, not optimizer as the ones above do, so each path string
     * has to be kept as written.
     */
    @GET("optimize/create-round/{optimisation_id}/status")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getOptimizationStatus(@Path("optimisation_id") optimisationId: String): OptimizationStatusDto

    @POST("optimize/create-round")
    @ParsedError(ApiErrorResponse::class)
    suspend fun createOptimizedRound(@Body createOptimizedRoundRequestDto: CreateOptimizedRoundRequestDto): PendingOptimizationDto
}
