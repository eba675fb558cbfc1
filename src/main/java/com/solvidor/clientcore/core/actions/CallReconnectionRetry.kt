package com.solvidor.clientcore.core.actions

/**
 * Internal type.
 */
internal data class CallReconnectionRetry(
    override val id: String
) : MediaEvent
