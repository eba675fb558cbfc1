package com.solvidor.clientcore.core.actions

/**
 * The body of an event the conversation service sends over the socket.
 */
interface CSEvent
