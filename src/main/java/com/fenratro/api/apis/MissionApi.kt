/*
 * Declares the Retrofit suspend endpoints for rounds under the mission path, covering status
 * updates, assignment, confirmation, dispatcher signatures and reads of single rounds or lists.
 * Each call builds its URL from path ids and query values and sends any body as the request body.
 * It returns the converted DTO, or Unit when no type is declared.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.AssignRoundRequestDto
import com.fenratro.api.models.DispatcherSignatureUpdateRequestDto
import com.fenratro.api.models.FetchedRoundDto
import com.fenratro.api.models.OneOfRoundBaseDtoOrRoundDashboardPreviewDto
import com.fenratro.api.models.RoundDto
import com.fenratro.api.models.RoundPreviewDto
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.UpdateRoundRequestDto
import java.time.OffsetDateTime
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MissionApi {

    /**
     * Status and barcode both travel as query parameters next to the body. Barcode is non-null, so
     * every update must send one.
     */
    @POST("mission/{id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateRound(
        @Path("id") id: String,
        @Query("status") status: RoundStatus,
        @Body updateRoundRequestDto: UpdateRoundRequestDto,
        @Query("barcode") barcode: String
    ): RoundDto

    @POST("mission/assign/{roundId}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun assignRound(
        @Path("roundId") roundId: String,
        @Body assignRoundRequestDto: AssignRoundRequestDto
    )

    @GET("mission/{fetchedId}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getFetchedRound(@Path("fetchedId") fetchedId: String): FetchedRoundDto

    @GET("mission/driver")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getDriverRounds(): List<RoundDto>

    @POST("mission/{roundId}/confirm")
    @ParsedError(ApiErrorResponse::class)
    suspend fun confirmRound(@Path("roundId") roundId: String)

    @GET("mission/available")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getAvailableRounds(@Query("date") date: OffsetDateTime): List<RoundPreviewDto>

    @POST("mission/{id}/dispatcher-signature")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateDispatcherSignature(
        @Path("id") id: String,
        @Body dispatcherSignatureUpdateRequestDto: DispatcherSignatureUpdateRequestDto
    )

    /**
     * Only date is required. Retrofit leaves out any query parameter whose value is null, so the
     * null defaults drop driver, activity, paging, platform, noStatus and hub from the URL. Each
     * result item may have either of two DTO shapes.
     */
    @GET("mission")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getRounds(
        @Query("date") date: OffsetDateTime,
        @Query("driver") driver: String? = null,
        @Query("activity") activity: String? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("platform") platform: String? = null,
        @Query("noStatus") noStatus: RoundStatus? = null,
        @Query("hub") hub: String? = null
    ): List<OneOfRoundBaseDtoOrRoundDashboardPreviewDto>

    /**
     * Loads one driver's round by id as a full RoundDto, while getFetchedRound returns a
     * FetchedRoundDto.
     */
    @GET("mission/driver/{id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getDriverRound(@Path("id") id: String): RoundDto
}
