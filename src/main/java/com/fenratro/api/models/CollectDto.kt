/*
 * Collection settings: activated is required with no default, while the time window and the three
 * point strings are optional and default to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectDto(
    @Json(name = "activated")
    val activated: Boolean,
    @Json(name = "timeWindow")
    val timeWindow: CollectDtoTimeWindow? = null,
    @Json(name = "point")
    val point: String? = null,
    @Json(name = "pointName")
    val pointName: String? = null,
    @Json(name = "pointId")
    val pointId: String? = null,

    )
