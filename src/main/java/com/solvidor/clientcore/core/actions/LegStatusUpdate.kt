/*
 * Serializable CSEvent carrying a leg's direction, id, status, type and its status history.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class LegStatusUpdate(
    val direction: String,
    val leg_id: String,
    val status: String,
    val type: String,
    val statusHistory: List<LegStatusHistory>
): CSEvent
