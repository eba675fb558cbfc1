/*
 * Call event reporting that the given call reconnected successfully.
 */
package com.solvidor.clientcore.core.api

data class CallReconnectSuccess(val callId: String): CallEvent
