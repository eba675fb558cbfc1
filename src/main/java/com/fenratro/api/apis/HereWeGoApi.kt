/*
 * Declares one Retrofit suspend POST, with no body or parameters, that activates HereWeGo and
 * returns the activation response.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.HereWeGoActivationResponseDto
import retrofit2.http.POST

interface HereWeGoApi {
    @POST("mobile/configuration/here-we-go/activate")
    @ParsedError(ApiErrorResponse::class)
    suspend fun activateHereWeGo(): HereWeGoActivationResponseDto
}
