/*
 * Retrofit interface for the ship-from-store flow: list tasks and flows, read snake items and
 * configuration, search customers, request timeslots, create a task for an order, and fetch a
 * print document. Most methods decode a DTO and throw on failure, as Retrofit suspend calls do.
 * printTask instead returns the raw Response.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.sfs.SfsConfigDto
import com.fenratro.api.models.sfs.SfsCustomerDto
import com.fenratro.api.models.sfs.SfsFlowDto
import com.fenratro.api.models.sfs.SfsTimeSlotParamsDto
import com.fenratro.api.models.sfs.SfsTimeslotResponseDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskDto
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskResponseDto
import com.fenratro.api.models.sfs.gettasks.SfsGetTaskDto
import com.fenratro.api.models.sfs.gettasks.SfsItemListDto
import java.time.OffsetDateTime
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShipFromStoreApi {

	/**
	 * The flow argument is sent under the query name endpoint, and all eight values are required.
	 */
	@GET("task")
	@ParsedError(ApiErrorResponse::class)
	suspend fun getSfsTasks(
		@Query("platform") platformId: String,
		@Query("hub") hub: String,
		@Query("endpoint") flow: String,
		@Query("start") start: OffsetDateTime,
		@Query("end") end: OffsetDateTime,
		@Query("full") full: String,
		@Query("page") page: Int,
		@Query("pageSize") pageSize: Int
	): List<SfsGetTaskDto>

	/**
	 * The argument is sent as the snake query value.
	 */
	@GET("platform/snake")
	@ParsedError(ApiErrorResponse::class)
	suspend fun getSnakeItems(@Query("snake") platformId: String): SfsItemListDto

	@GET("endpoint")
	@ParsedError(ApiErrorResponse::class)
	suspend fun getSfsFlows(@Query("platform") platformId: String): List<SfsFlowDto>

	/**
	 * The static skipGlobalHandler=true query is part of the relative URL, so Retrofit sends it on
	 * every call together with the orderId path segment.
	 */
	@POST("order/{orderId}?skipGlobalHandler=true")
	@ParsedError(ApiErrorResponse::class)
	suspend fun createSfsTask(
		@Path("orderId") orderId: String,
		@Body createTaskRequest: SfsCreateTaskDto
	): SfsCreateTaskResponseDto

	@POST("private/scheduling/get-timeslots")
	@ParsedError(ApiErrorResponse::class)
	suspend fun getSfsTimeslots(@Body timeslotParams: SfsTimeSlotParamsDto): SfsTimeslotResponseDto

	@GET("customers")
	@ParsedError(ApiErrorResponse::class)
	suspend fun searchSfsCustomers(
		@Query("platform") platformId: String,
		@Query("property") property: String,
		@Query("value") value: String,
		@Query("limit") limit: Int
	): List<SfsCustomerDto>

	/**
	 * Because this returns Response<ResponseBody>, a non-2xx status does not throw; the caller
	 * must check isSuccessful and close the body.
	 */
	@GET("mobile/print/{taskId}")
	@ParsedError(ApiErrorResponse::class)
	suspend fun printTask(@Path("taskId") taskId: String): Response<ResponseBody>

	/**
	 * The leading slash makes this path resolve from the host root, dropping any path part of the
	 * base URL.
	 */
	@GET("/configuration/sfs")
	@ParsedError(ApiErrorResponse::class)
	suspend fun getSfsConfiguration(): SfsConfigDto
}
