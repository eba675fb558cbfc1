/*
 * Retrofit interface for users: read and replace a user by id, record a timesheet event, and list
 * the dispatchers of a hub.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.DispatcherDto
import com.fenratro.api.models.TimesheetDto
import com.fenratro.api.models.UpdateTimesheetRequestDto
import com.fenratro.api.models.UserDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @GET("users/{id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getUser(@Path("id") userId: String): UserDto

    /**
     * Sends the whole UserDto as the body and returns Unit, so this call gives the caller no
     * updated user back.
     */
    @POST("users/{id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateUser(
        @Path("id") userId: String,
        @Body user: UserDto
    )

    /**
     * The event type goes under the hyphenated query key work-event-type, and the response decodes
     * as a TimesheetDto.
     */
    @POST("users/{id}/timesheet")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateTimesheet(
        @Path("id") userId: String,
        @Query("work-event-type") workEventType: String,
        @Body updateTimesheetRequestDto: UpdateTimesheetRequestDto,
    ): TimesheetDto

    @GET("users/dispatchers")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getDispatchers(@Query("hub") hubId: String): List<DispatcherDto>
}
