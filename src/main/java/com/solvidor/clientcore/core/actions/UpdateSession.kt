/*
 * Decodes a session update reply that holds a single session_id string as an API response.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSession(
    val session_id: String
) : ApiResponse
