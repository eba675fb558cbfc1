/*
 * Serializable event that pairs a leg status string with its date.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class LegStatusHistory(
    val status: String,
    val date: String
) : CSEvent
