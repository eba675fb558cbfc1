package com.solvidor.clientcore.core.actions

/**
 * Closes the socket; the middleware then reports a client-initiated disconnect.
 */
object SocketDisconnect : SocketActions
