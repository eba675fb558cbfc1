// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk), which no
// registry serves: only the members the app calls, written from its callers. No network: flags come from local
// configuration on the device.
package com.launchdarkly.sdk.android

import timber.log.Timber

/** Sends the client's log lines to Timber. */
object LDTimberLogging {
    class Adapter {
        fun log(message: String) {
            Timber.tag("LaunchDarkly").d(message)
        }
    }
}
