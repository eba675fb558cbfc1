/*
 * Holds the endpoint and feature settings a client starts with, built from a region through the
 * companion's config factory.
 */
package com.solvidor.clientcore.core.api

/**
 * As a data class, copy() can still change any field, including the ones config fixes.
 */
data class ClientConfig(
    val apiUrl: String,
    val websocketUrl: String,
    val websocketPath: String,
    val enableWebsocketInvites: Boolean,
    val osFamily: String,
    val osRevision: String,
    val sdkName: String,
    val rtcStatsTelemetry: Boolean,
    val statsInterval: Number,
    val shouldRegisterStats: Boolean,
    val autoReconnectMedia: Boolean,
    val enableNoiseSuppression: Boolean,
) {
    companion object {
        /**
         * Copies apiUrl and websocketUrl from the region and fixes websocketPath to "/v2/rtc",
         * statsInterval to 5000 and shouldRegisterStats to true; of the flags, only
         * enableWebSocketInvites, rtcStatsTelemetry, autoReconnectMedia and enableNoiseSuppression
         * can be overridden, defaulting to false, true, true and false.
         */
        fun config(region: ClientConfigRegion,
                   osFamily: String,
                   osRevision: String,
                   sdkName: String,
                   enableWebSocketInvites: Boolean = false,
                   rtcStatsTelemetry: Boolean = true,
                   autoReconnectMedia: Boolean = true,
                   enableNoiseSuppression: Boolean = false): ClientConfig {
            return ClientConfig(
                apiUrl = region.apiUrl,
                websocketUrl = region.websocketUrl,
                websocketPath = "/v2/rtc",
                enableWebsocketInvites = enableWebSocketInvites,
                osFamily = osFamily,
                osRevision = osRevision,
                sdkName = sdkName,
                rtcStatsTelemetry = rtcStatsTelemetry,
                statsInterval = 5000,
                shouldRegisterStats = true,
                autoReconnectMedia = autoReconnectMedia,
                enableNoiseSuppression = enableNoiseSuppression,
            )
        }
    }
}
