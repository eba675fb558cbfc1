/*
 * Holds two required values, a dispatcherSignature flag and a nested scanHub object; neither may
 * be null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundDtoRequires(
  @Json(name = "dispatcherSignature") val dispatcherSignature: Boolean,
  @Json(name = "scanHub") val scanHub: RoundDtoRequiresScanHub,
)
