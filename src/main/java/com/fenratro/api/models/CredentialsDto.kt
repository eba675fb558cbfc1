/*
 * Pairs an id with a password; both are required, non-null strings.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialsDto(
  @Json(name = "id")
  val id: String,
  @Json(name = "password")
  val password: String
)
