/*
 * Carries the target user and optional context for an outgoing call, as a CallEvent.
 */
package com.solvidor.clientcore.core.api

internal data class SetupOutboundCall(
    val user: String,
    val context: Map<String, Any>?
) : CallEvent
