/*
 * Call event reporting that reconnecting the given call failed.
 */
package com.solvidor.clientcore.core.api

data class CallReconnectFailure(val callId: String): CallEvent
