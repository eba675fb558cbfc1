/*
 * Serializable CSEvent carrying session id, user_id, name and api_key, plus optional
 * pending_events that are each decoded by SocketEventSerializer.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class SessionSuccess(
    val id: String,
    val user_id: String,
    val name: String,
    val api_key: String,
    val pending_events: List<@Serializable(with = SocketEventSerializer::class) SocketEvent>? = null,
) : CSEvent
