/*
 * Carries the connection hosts, platform identity and feature switches, and update overwrites them
 * from a SetConfig action.
 */
package com.solvidor.clientcore.core.reducers

internal data class ConfigState(
    var wsHost: String? = null,
    var wsPath: String? = null,
    var httpHost: String? = null,
    var rtcStatsHost: String? = "https://stats.example",
    var enableWsInvites: Boolean = true,
    var osFamily: String? = null,
    var osRevision: String? = null,
    var sdkName: String? = null,
    var rtcStatsTelemetry: Boolean = true,
    var autoReconnectMedia: Boolean = true,
    var enableNoiseSuppression: Boolean = false,
) {
    /**
     * Mutates this instance through apply and returns it, so the caller gets the same object back
     * rather than a new one.
     */
    fun update(
        action: SetConfig,
    ): ConfigState = apply {
        // rtcStatsHost is never assigned here, so it keeps its current value, which is its default
        // unless it was set elsewhere.
        this.httpHost = action.httpHost
        this.wsHost = action.wsHost
        this.wsPath = action.wsPath
        this.enableWsInvites = action.enableWsInvites
        this.osFamily = action.osFamily
        this.osRevision = action.osRevision
        this.sdkName = action.sdkName
        this.rtcStatsTelemetry = action.rtcStatsTelemetry
        this.autoReconnectMedia = action.autoReconnectMedia
        this.enableNoiseSuppression = action.enableNoiseSuppression
    }
}
