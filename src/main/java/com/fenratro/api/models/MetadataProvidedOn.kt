/*
 * Lists the values accepted for MetadataDto.providedOn, each mapped by @Json to a wire string that
 * value repeats, so toString returns the JSON form.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

public enum class MetadataProvidedOn(
  public val `value`: String,
) {
  @Json(name = "delivery")
  DELIVERY("delivery"),
  @Json(name = "delivery_success")
  DELIVERY_SUCCESS("delivery_success"),
  @Json(name = "delivery_failed")
  DELIVERY_FAILED("delivery_failed"),
  @Json(name = "dispatch")
  DISPATCH("dispatch"),
  @Json(name = "preparation")
  PREPARATION("preparation"),
  /**
   * These JSON names use dots, so toString gives "round.start" rather than the constant name
   * ROUND_PERIOD_START.
   */
  @Json(name = "round.start")
  ROUND_PERIOD_START("round.start"),
  @Json(name = "round.end")
  ROUND_PERIOD_END("round.end"),
  @Json(name = "round.prepare")
  ROUND_PERIOD_PREPARE("round.prepare"),
  @Json(name = "dropoff_success")
  DROPOFF_SUCCESS("dropoff_success"),
  @Json(name = "announcement")
  ANNOUNCEMENT("announcement"),
  @Json(name = "delivery_quality_survey")
  DELIVERY_QUALITY_SURVEY("delivery_quality_survey"),
  @Json(name = "unknown")
  UNKNOWN("unknown");

  override fun toString(): String = value
}
