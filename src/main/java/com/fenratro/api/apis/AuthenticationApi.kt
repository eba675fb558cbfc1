/*
 * Declares Retrofit suspend endpoints for email login and password reset. Login sends the
 * credentials as the request body.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.CredentialsDto
import com.fenratro.api.models.LoginResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationApi {

    @POST("login/email")
    @ParsedError(ApiErrorResponse::class)
    suspend fun login(
        @Body credentialsDto: CredentialsDto
    ): LoginResponseDto

    /**
     * The email goes out as a query parameter; with no return type, the call yields Unit once the
     * request completes.
     */
    @GET("forgot-password")
    @ParsedError(ApiErrorResponse::class)
    suspend fun forgotPassword(
        @Query("email") email: String
    )
}
