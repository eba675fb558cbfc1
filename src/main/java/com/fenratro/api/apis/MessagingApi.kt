/*
 * Declares Retrofit suspend calls that send a notification for a task and list the notifications
 * of a platform.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.NotificationDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagingApi {

    /**
     * Sending uses a GET: both ids go into the path, and the force flag is sent as a query
     * parameter.
     */
    @GET("messaging/send/{notification_id}/task/{task_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun sendMessage(
        @Path("notification_id") notificationId: String,
        @Path("task_id") taskId: String,
        @Query("force") force: Boolean
    )

    @GET("notifications/{platformId}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getNotifications(
        @Path("platformId") platformId: String
    ): List<NotificationDto>
}
