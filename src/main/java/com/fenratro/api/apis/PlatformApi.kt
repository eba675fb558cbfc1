/*
 * Retrofit interface with two platform reads, both keyed by the platform id path segment: the
 * platform itself, and the list of hubs with tasks today under its driver-hub path.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.HubWithTasksDto
import com.fenratro.api.models.PlatformDto
import retrofit2.http.GET
import retrofit2.http.Path

interface PlatformApi {

    @GET("platform/{id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getPlatform(@Path("id") platformId: String): PlatformDto

    @GET("platform/{platformId}/driver-hub-assignation/hubs-with-tasks-today")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getHubsWithTasksToday(@Path("platformId") platformId: String): List<HubWithTasksDto>
}
