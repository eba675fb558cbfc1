/*
 * VOIP task status: enabled flag, primary phone presence, extra phone count.
 */
package com.fenratro.api.models.voip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VOIPTaskStatusResponseDTO(
    val enabled: Boolean,
    val hasPrimaryPhone: Boolean,
    val extraPhoneCount: Int
)
