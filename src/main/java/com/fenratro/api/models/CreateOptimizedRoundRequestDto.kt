/*
 * Holds two required string lists; property tasks maps to the JSON key taskIds.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOptimizedRoundRequestDto(
  @Json(name = "taskIds")
  val tasks: List<String>,
  @Json(name = "missingItems")
  val missingItems: List<String>
)
