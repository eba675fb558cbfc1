/*
 * Pushes VGClientConfig values into the core client as a SetConfig action. The constructor applies
 * the initial config, and every setConfig call queues the dispatch on the executor. Calls
 * therefore take effect in executor order and return before the core sees the values.
 */
package com.solvidor.android_core

import android.os.Build

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.reducers.SetConfig

import java.util.concurrent.ExecutorService

@InternalSolvidorAPI
class VGConfigImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,
    private val sdkName: String,
    config: VGClientInitConfig
) : VGConfigAPI {

    init {
        setConfig(config)
    }

    /**
     * Merges the config's URLs and flags with osFamily from coreConfig, the device API level as a
     * string, and sdkName. An exception thrown by dispatch is caught and dropped here.
     */
    private fun dispatchSetConfig(config: VGClientConfig) {
        try {
            coreClient.dispatch(
                SetConfig(
                    config.websocketUrl,
                    config.websocketPath,
                    config.apiUrl,
                    config.enableWebsocketInvites,
                    config.coreConfig.osFamily,
                    Build.VERSION.SDK_INT.toString(),
                    sdkName,
                    config.rtcStatsTelemetry,
                    config.autoReconnectMedia,
                    config.enableNoiseSuppression
                )
            )
        } catch (e: Exception) {
        }
    }

    override fun setConfig(config: VGClientConfig) {
        // The config is read when the task runs, not when setConfig is called, so changes made to
        // it in between are included.
        executor.submit(Runnable {
            dispatchSetConfig(config)
        })
    }
}
