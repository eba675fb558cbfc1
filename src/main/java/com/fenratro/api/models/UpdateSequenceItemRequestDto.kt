/*
 * Request body with an optional stop sequence number and an optional identifier carried under the
 * JSON key "_id".
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSequenceItemRequestDto(
    val stopSequence: Int? = null,
    @Json(name = "_id")
    val id: String? = null,
)
