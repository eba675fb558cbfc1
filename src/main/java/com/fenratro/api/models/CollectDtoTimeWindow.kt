/*
 * A JSON time window whose start and stop may each be absent, defaulting to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Moshi has no built-in OffsetDateTime adapter, so one must be registered to parse these fields.
 */
@JsonClass(generateAdapter = true)
data class CollectDtoTimeWindow(@Json(name = "start") val start: OffsetDateTime? = null,
                                @Json(name = "stop") val stop: OffsetDateTime? = null)
