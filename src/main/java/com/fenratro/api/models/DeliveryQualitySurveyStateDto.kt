/*
 * Holds whether a delivery quality survey is unlocked and submitted, plus an optional submittedAt
 * that defaults to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryQualitySurveyStateDto(
  @Json(name = "unlocked")
  val unlocked: Boolean,
  @Json(name = "submitted")
  val submitted: Boolean,
  @Json(name = "submittedAt")
  val submittedAt: Long? = null
)
