/*
 * Decoded batch of events for one cid between start and end, each event read through
 * SocketEventSerializer.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class GetEvents (
    val cid: String,
    val events: List<@Serializable(with = SocketEventSerializer::class) SocketEvent>,
    val start: Int,
    val end: Int
): ApiResponse
