/*
 * Holds one required string, pictureOfDamage, under the same JSON key.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkAsDamagedItemRequestDto(
    @Json(name = "pictureOfDamage") val pictureOfDamage: String
)
