// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk), which no
// registry serves: only the members the app calls, written from its callers. No network: flags come from local
// configuration on the device.
package com.launchdarkly.sdk

/** The kind of an [LDContext]. */
class ContextKind private constructor(val kind: String) {
    override fun equals(other: Any?): Boolean = other is ContextKind && other.kind == kind
    override fun hashCode(): Int = kind.hashCode()
    override fun toString(): String = kind

    companion object {
        @JvmField
        val DEFAULT: ContextKind = ContextKind("user")
    }
}
