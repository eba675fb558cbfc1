/*
 * Retrofit interface that fetches a voice token and the status of a voice call task; both paths
 * start with a slash, so they resolve from the host root and ignore any base-URL path.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.voip.VOIPTaskStatusResponseDTO
import com.fenratro.api.models.voip.VOIPTokenResponseDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface VOIPApi {

    @GET("/voice/token")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getVoipToken(): VOIPTokenResponseDTO

    @GET("/voice/status/{taskId}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getVoipTaskStatus(@Path("taskId") voipCallTaskId: String): VOIPTaskStatusResponseDTO
}
