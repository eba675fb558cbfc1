/*
 * Holds public client settings that start from the region's core defaults. Each var takes its
 * initial value from the ClientConfig built for that region and can be changed before the object
 * is passed to setConfig.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.ClientConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.DefaultConfig

open class VGClientConfig(
    region: ClientConfigRegion = DefaultConfig.REGION
) {
    /**
     * Computed once at construction for the "android" family. Changing the vars below does not
     * update it, and VGConfigImpl reads only osFamily from it.
     */
    internal val coreConfig: ClientConfig =
        ClientConfig.Companion.config(
            region,
            "android",
            "Generic Android API Level",
            ""
        )

    var apiUrl: String = coreConfig.apiUrl
    var websocketUrl: String = coreConfig.websocketUrl
    var websocketPath: String = coreConfig.websocketPath
    var enableWebsocketInvites: Boolean =
        coreConfig.enableWebsocketInvites
    var rtcStatsTelemetry: Boolean =
        coreConfig.rtcStatsTelemetry
    var autoReconnectMedia: Boolean =
        coreConfig.autoReconnectMedia
    var enableNoiseSuppression: Boolean =
        coreConfig.enableNoiseSuppression
}
