package com.solvidor.clientcore.core.reducers.call

/**
 * The leg id a call is kept under.
 */
typealias CallId = String

typealias ConversationId = String

/**
 * The uuid of the action a pending change was made for.
 */
typealias ActionID = String
