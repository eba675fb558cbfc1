/*
 * Holds a required type string and a userId that may be null.
 */
package com.fenratro.api.models

data class CreatedByDto(
  val type: String,
  val userId: String?,
)
