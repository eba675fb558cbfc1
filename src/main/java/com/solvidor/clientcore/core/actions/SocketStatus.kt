/*
 * Actionable report of socket connection status, where reason, timestamp and retry number may each
 * be null.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

data class SocketStatus(
    val status: SocketConnectionStatus,
    val reason: SocketConnectionFailedReason?,
    val timestamp: Number?,
    val retryNumber: Int?,
) : Actionable
