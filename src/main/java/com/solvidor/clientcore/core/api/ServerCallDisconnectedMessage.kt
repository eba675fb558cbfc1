package com.solvidor.clientcore.core.api

/**
 * Logged when a server call's media closes or disconnects.
 */
internal const val ServerCallDisconnectedMessage = "Server call media disconnected"
