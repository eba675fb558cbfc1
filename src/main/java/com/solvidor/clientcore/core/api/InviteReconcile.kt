/*
 * Call event holding a single call id, compared by value.
 */
package com.solvidor.clientcore.core.api

data class InviteReconcile(val callId: String) : CallEvent
