package com.solvidor.clientcore.core

import com.solvidor.clientcore.BuildKonfig

/**
 * The SDK's release version, as sent in the user agent and log tags.
 */
object SdkInfo {
    val version: String = BuildKonfig.releaseVersion
}
