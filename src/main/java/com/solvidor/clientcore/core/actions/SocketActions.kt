package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * Actions the socket connection middleware acts on.
 */
interface SocketActions : Actionable
