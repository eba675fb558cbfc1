package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * Dispatched instead of connecting when SocketConnect carries an empty token.
 */
object SocketConnectEmptyTokenError : Actionable
