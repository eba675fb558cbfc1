/*
 * Declares a Retrofit suspend call that fetches the list of dashboard hubs and takes no
 * parameters.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.DashboardHubDto
import retrofit2.http.GET

interface HubApi {
    @GET("hub")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getHubs(): List<DashboardHubDto>
}
