/*
 * Pairs a media event id with an RTCStats snapshot, delivered as a MediaEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.reducers.call.RTCStats

data class RTCStatsUpdate(
    override val id: String,
    val rtcStats: RTCStats
) : MediaEvent
