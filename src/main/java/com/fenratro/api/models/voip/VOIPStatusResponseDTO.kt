/*
 * Response holding one required flag that reports whether VOIP is enabled.
 */
package com.fenratro.api.models.voip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VOIPStatusResponseDTO(val enabled: Boolean)
