/*
 * Lets the app hand the SDK a client configuration to apply.
 */
package com.solvidor.android_core

interface VGConfigAPI {
    fun setConfig(config: VGClientConfig)
}
