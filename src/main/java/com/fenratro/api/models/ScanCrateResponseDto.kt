/*
 * Response body with three optional parts, each defaulting to null when its key is absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScanCrateResponseDto(
    @Json(name = "task")
    val task: CrateTaskDto? = null,
    @Json(name = "item")
    val item: CrateItemDto? = null,
    @Json(name = "driver")
    val driver: DriverDto? = null
)
