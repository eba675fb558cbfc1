/*
 * Call event that pairs an rtc id with a conversation name.
 */
package com.solvidor.clientcore.core.api

data class CallConversationUpdate(
    val rtcId: String,
    val name: String
): CallEvent
