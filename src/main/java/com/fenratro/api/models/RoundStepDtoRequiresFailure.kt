/*
 * Holds failure requirements; photo is mandatory, while deliveryQualitySurvey defaults to null
 * when the JSON omits it.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundStepDtoRequiresFailure(
  @Json(name = "photo") val photo: Boolean,
  @Json(name = "deliveryQualitySurvey") val deliveryQualitySurvey: Boolean? = null
)
