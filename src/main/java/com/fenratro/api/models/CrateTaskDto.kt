/*
 * Carries one task entry whose six properties are all nullable and default to null, so any of them
 * may be absent from the JSON.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class CrateTaskDto(
  @Json(name = "taskId")
  val taskId: String? = null,
  @Json(name = "type")
  val type: RoundStepType? = null,
  @Json(name = "date")
  val date: OffsetDateTime? = null,
  @Json(name = "sequence")
  val sequence: Int? = null,
  @Json(name = "client")
  val client: String? = null,
  @Json(name = "roundName")
  val roundName: String? = null
)
