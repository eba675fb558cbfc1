/*
 * Serializable response type that carries a single id string.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable data class RTCReconnect(
    val id: String,
): ApiResponse
