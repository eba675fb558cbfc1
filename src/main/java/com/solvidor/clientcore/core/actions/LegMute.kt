/*
 * Serializable response whose only content is a single integer id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class LegMute(val id: Int) : ApiResponse
