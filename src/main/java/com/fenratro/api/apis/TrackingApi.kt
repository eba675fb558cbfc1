/*
 * Retrofit interface that posts one TrackingDto to tracking; returning Response<Unit> lets the
 * caller read the status of a non-2xx reply without an exception.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.TrackingDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackingApi {

    @POST("tracking")
    @ParsedError(ApiErrorResponse::class)
    suspend fun sendTracking(
        @Body trackingRequestDto: TrackingDto
    ): Response<Unit>
}
