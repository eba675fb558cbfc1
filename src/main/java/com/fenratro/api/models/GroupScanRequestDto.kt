/*
 * Request body holding a required list of string item ids.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupScanRequestDto(
    @Json(name = "itemIds") val itemIds: List<String>
)
