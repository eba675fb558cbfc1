package com.solvidor.clientcore.core.middlewares.http

/**
 * Paths on the RTC stats host (ConfigState.rtcStatsHost).
 */
sealed class RtcStatsEndpoints : HttpEndpoints {
    object RTCStats : RtcStatsEndpoints() {
        override fun url(): String = "/rtc/stats"
    }
}
