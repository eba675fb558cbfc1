/*
 * Enumerates notification delivery types whose upper-case @Json names match value, the string
 * toString returns.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

public enum class NotificationDeliveryType(
  public val `value`: String,
) {
  @Json(name = "SMS")
  SMS("SMS"),
  @Json(name = "EMAIL")
  EMAIL("EMAIL"),
  @Json(name = "BOTH")
  BOTH("BOTH"),
  @Json(name = "UNKNOWN")
  UNKNOWN("UNKNOWN");

  override fun toString(): String = value
}
