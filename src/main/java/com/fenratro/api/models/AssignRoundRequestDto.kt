/*
 * Request body carrying a single required id under the key "id".
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignRoundRequestDto(@Json(name = "id") val id: String)
