/*
 * Lists the three scopes; each constant serializes as its lowercase string, and toString returns
 * that same string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class Scope(
  val value: String,
) {
  @Json(name = "driver")
  DRIVER("driver"),

  @Json(name = "dispatcher")
  DISPATCHER("dispatcher"),

  @Json(name = "sender")
  SENDER("sender"),
  ;

  override fun toString(): String = value
}
