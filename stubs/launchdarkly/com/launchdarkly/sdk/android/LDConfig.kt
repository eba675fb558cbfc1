// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk), which no
// registry serves: only the members the app calls, written from its callers. No network: flags come from local
// configuration on the device.
package com.launchdarkly.sdk.android

/** Client settings: the environment's mobile key, the log adapter and automatic attributes. */
class LDConfig private constructor(
    val mobileKey: String,
    val logAdapter: LDTimberLogging.Adapter?,
    val autoEnvAttributes: Boolean,
) {
    class Builder {
        private var mobileKey: String = ""
        private var logAdapter: LDTimberLogging.Adapter? = null
        private var autoEnvAttributes = true

        fun mobileKey(mobileKey: String): Builder = apply { this.mobileKey = mobileKey }

        fun logAdapter(logAdapter: LDTimberLogging.Adapter): Builder = apply { this.logAdapter = logAdapter }

        fun autoEnvAttributes(enabled: Boolean): Builder = apply { this.autoEnvAttributes = enabled }

        fun build(): LDConfig = LDConfig(mobileKey, logAdapter, autoEnvAttributes)
    }
}
