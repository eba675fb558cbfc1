/*
 * Request or response body carrying a single required token string.
 */
package com.fenratro.api.models.voip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VOIPPayloadDTO(val token: String)
