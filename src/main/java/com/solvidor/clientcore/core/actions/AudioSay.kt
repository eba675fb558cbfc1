/*
 * Serializable API response with an AudioSayBody and timestamp; the sender, _embedded and _links
 * fall back to null when absent from the input.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class AudioSay(
    val id: Int,
    val type: String,
    val timestamp: String,
    val body: AudioSayBody,
    val from: String? = null,
    val _embedded: Embedded? = null,
    val _links: Links? = null,
) : ApiResponse
