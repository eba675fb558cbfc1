/*
 * Serializable payload holding a single event id, written under the serialized name event_id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CSEventStateBody(
    @SerialName("event_id")
    val eventId: Int
)
