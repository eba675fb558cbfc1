/*
 * Declares a Retrofit call that posts device information. It returns Response<Unit>, so an
 * unsuccessful HTTP status comes back to the caller instead of being thrown.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.DeviceInfoDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceInfoAPI {

    @POST("mobile/device-info")
    @ParsedError(ApiErrorResponse::class)
    suspend fun registerDeviceInfo(
        @Body deviceInfo: DeviceInfoDTO
    ): Response<Unit>
}
