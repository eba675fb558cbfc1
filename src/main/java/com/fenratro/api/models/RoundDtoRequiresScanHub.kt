/*
 * Holds two required booleans, "start" and "end", from a scanHub JSON object.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundDtoRequiresScanHub(
  @Json(name = "start") val start: Boolean,
  @Json(name = "end") val end: Boolean,
)
