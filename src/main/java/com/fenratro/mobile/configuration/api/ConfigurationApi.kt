/*
 * Retrofit GET of the configuration, relative to the base URL; error bodies are tied to
 * ApiErrorResponse.
 */
package com.fenratro.mobile.configuration.api

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import retrofit2.http.GET

interface ConfigurationApi {
    @ParsedError(ApiErrorResponse::class)
    @GET("mobile/configuration")
    suspend fun fetchConfiguration(): ConfigurationDto
}
