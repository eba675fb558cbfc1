/*
 * Lists the values MetadataDto.scope accepts; each constant's @Json name and value hold the same
 * string, which toString returns.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

public enum class MetadataScope(
  public val `value`: String,
) {
  @Json(name = "task")
  TASK("task"),
  @Json(name = "item")
  ITEM("item"),
  @Json(name = "round")
  ROUND("round"),
  @Json(name = "service")
  SERVICE("service"),
  @Json(name = "unknown")
  UNKNOWN("unknown");

  override fun toString(): String = value
}
