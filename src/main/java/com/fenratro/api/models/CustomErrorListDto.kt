/*
 * Wraps the list of error entries carried under the JSON key "error".
 */
package com.fenratro.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomErrorListDto(
    val error: List<CustomErrorDto>
)
