/*
 * Decoded API reply that carries only a numeric id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class LegDTMF(
    val id: Int
) : ApiResponse
