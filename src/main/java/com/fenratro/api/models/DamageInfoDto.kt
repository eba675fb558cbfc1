/*
 * Damage report: a required confirmation flag and a required list of picture entries.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DamageInfoDto(
    @Json(name = "confirmed") val confirmed: Boolean,
    @Json(name = "pictures") val pictures: List<DamageInfoImageDto>
)
