/*
 * Declares Retrofit suspend POSTs that register and unregister the device for push. Each sends the
 * same device id DTO as the body and returns Unit.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.DeviceIdDto
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {
    @POST("push/register")
    @ParsedError(ApiErrorResponse::class)
    suspend fun registerPush(@Body deviceIdDto: DeviceIdDto)

    @POST("push/unregister")
    @ParsedError(ApiErrorResponse::class)
    suspend fun unregisterPush(@Body deviceIdDto: DeviceIdDto)
}
