// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk), which no
// registry serves: only the members the app calls, written from its callers. No network: flags come from local
// configuration on the device.
package com.launchdarkly.sdk

/** A flag value with the index of the variation it came from (-1 for none) and the reason. */
data class EvaluationDetail<T>(
    val value: T,
    val variationIndex: Int,
    val reason: EvaluationReason?,
)
