package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable
import kotlinx.serialization.Serializable

/**
 * Decoding through serializer() picks the concrete event class from the JSON type field via
 * SocketEventSerializer; the serialization plugin generates that serializer() from the annotation.
 */
@Serializable(with = SocketEventSerializer::class)
interface SocketEvent: Actionable {
    val type: String
    val body: Any?
    val id: Int?
    val cid: String?
    val from: String?
}
