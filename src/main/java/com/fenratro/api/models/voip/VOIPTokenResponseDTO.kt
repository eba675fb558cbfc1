/*
 * Response body holding one required VOIP payload, read and written through Moshi.
 */
package com.fenratro.api.models.voip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VOIPTokenResponseDTO(
    val payload: VOIPPayloadDTO,
)
