/*
 * Serializable CSEvent payload with one rtc_id string, used as the body of AudioEarmuffOffEvent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioEarmuffBody(
    val rtc_id: String,
):CSEvent
