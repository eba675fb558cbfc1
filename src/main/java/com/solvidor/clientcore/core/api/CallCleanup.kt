/*
 * Call event that carries only the id of the call to clean up.
 */
package com.solvidor.clientcore.core.api

data class CallCleanup(
    val callId: String
): CallEvent
