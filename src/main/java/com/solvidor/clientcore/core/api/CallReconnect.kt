/*
 * Call event that links a call id to its sender and conversation id for reconnecting.
 */
package com.solvidor.clientcore.core.api

data class CallReconnect(
    val callId: String,
    val from: String,
    val conversationId: String
): CallEvent
