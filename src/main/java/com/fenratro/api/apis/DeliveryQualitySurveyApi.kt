/*
 * Declares a single Retrofit suspend call that loads the delivery quality survey state for a
 * parcel, with the parcel id placed in the URL path.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.DeliveryQualitySurveyStateDto
import retrofit2.http.GET
import retrofit2.http.Path

interface DeliveryQualitySurveyApi {
    @GET("task/delivery-quality-survey/{parcel_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getDeliveryQualitySurvey(
        @Path(value = "parcel_id") parcelId: String
    ): DeliveryQualitySurveyStateDto
}
