package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding through serializer() picks the concrete event class from the JSON type field via
 * SocketEventSerializer.
 */
@Serializable(with = SocketEventSerializer::class)
interface SocketEvent: Actionable {
    val type: String
    val body: Any?
    val id: Int?
    val cid: String?
    val from: String?

    companion object {
        fun serializer(): KSerializer<SocketEvent> = SocketEventSerializer
    }
}
