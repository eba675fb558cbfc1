/*
 * Call event that carries the exception from a failed knocking request for a call.
 */
package com.solvidor.clientcore.core.api

data class CallKnockingRequestFailure(
    val callId: String,
    val exception: Exception
): CallEvent
