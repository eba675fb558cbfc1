/*
 * Retrofit suspend GET on mobile/status returning VersionsDTO, annotated to parse errors as
 * ApiErrorResponse.
 */
package com.fenratro.mobile.feature.update

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import retrofit2.http.GET

interface UpdateApi {

    @ParsedError(ApiErrorResponse::class)
    @GET("mobile/status")
    suspend fun getStatus(): VersionsDTO
}
