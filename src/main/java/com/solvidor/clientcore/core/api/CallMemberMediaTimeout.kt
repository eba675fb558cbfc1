/*
 * Call event naming the call whose member media timed out.
 */
package com.solvidor.clientcore.core.api

data class CallMemberMediaTimeout(val callId: String): CallEvent
