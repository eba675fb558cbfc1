/*
 * Declares Retrofit suspend calls that fetch the control parameters of one round and post a batch
 * of readings, getting back the stored reading records.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.ControlParameterDto
import com.fenratro.api.models.ControlParameterReadingDto
import com.fenratro.api.models.ControlParameterReadingRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ControlParameterApi {
    @GET("control-parameters/round/{roundId}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getControlParameters(
        @Path(value = "roundId")
        roundId: String
    ): List<ControlParameterDto>

    /**
     * The whole list is posted as one body, so a batch of readings goes out in a single request;
     * an empty list is still sent.
     */
    @POST("control-parameters/readings")
    @ParsedError(ApiErrorResponse::class)
    suspend fun submitControlParameterReadings(
        @Body
        readings: List<ControlParameterReadingRequestDto>
    ): List<ControlParameterReadingDto>
}
