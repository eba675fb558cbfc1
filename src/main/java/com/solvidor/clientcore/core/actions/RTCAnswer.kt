/*
 * Serializable CSEvent pairing an rtc_id with its answer string.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCAnswer(
    val rtc_id: String,
    val answer: String
) : CSEvent
