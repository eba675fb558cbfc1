/*
 * Round statuses, each mapped by @Json to the identical JSON string. toString returns that same
 * string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class RoundStatus(val value: String) {

  @Json(name = "PUBLISHED") PUBLISHED("PUBLISHED"),
  @Json(name = "IN_PREPARATION") IN_PREPARATION("IN_PREPARATION"),
  @Json(name = "PREPARED") PREPARED("PREPARED"),
  @Json(name = "ONGOING") ONGOING("ONGOING"),
  @Json(name = "COMPLETED") COMPLETED("COMPLETED"),
  @Json(name = "VALIDATED") VALIDATED("VALIDATED"),
  @Json(name = "CREATED") CREATED("CREATED");

  /**
   * Makes string interpolation yield the wire name.
   */
  override fun toString(): String = value
}
