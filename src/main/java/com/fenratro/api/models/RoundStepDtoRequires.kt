/*
 * Declares the requirements attached to a round step; stop, failure and driver must be present in
 * the JSON, while dropOff and dispatcher default to null when absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundStepDtoRequires(
  @Json(name = "stop") val stop: RoundStopRequiresStopDto,
  @Json(name = "failure") val failure: RoundStepDtoRequiresFailure,
  @Json(name = "driver") val driver: RoundStepDriverRequiresDto,
  @Json(name = "dropOff") val dropOff: DropOffRequiresDto? = null,
  @Json(name = "dispatcher") val dispatcher: RoundStepDispatcherRequiresDto? = null
)
