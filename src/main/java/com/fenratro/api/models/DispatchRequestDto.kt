/*
 * Carries an optional processed quantity, which stays null unless one is given.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchRequestDto(
    @Json(name = "processedQuantity")
    val processedQuantity: Int? = null,
)
