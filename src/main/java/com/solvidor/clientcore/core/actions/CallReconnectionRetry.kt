package com.solvidor.clientcore.core.actions

/**
 * Internal type.
 */
data class CallReconnectionRetry(
    override val id: String
) : MediaEvent
