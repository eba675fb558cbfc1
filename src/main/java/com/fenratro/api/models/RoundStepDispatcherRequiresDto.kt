/*
 * Holds one Boolean, scan, mapped to JSON key "scan" for Moshi code generation.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundStepDispatcherRequiresDto(
  @param:Json(name = "scan") @property:Json(name = "scan") val scan: Boolean,
)
