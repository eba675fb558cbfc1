// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk), which no
// registry serves: only the members the app calls, written from its callers. No network: flags come from local
// configuration on the device.
package com.launchdarkly.sdk

/** A JSON-like attribute value: string, boolean or number. */
class LDValue private constructor(val value: Any?) {
    override fun equals(other: Any?): Boolean = other is LDValue && other.value == value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = value.toString()

    companion object {
        @JvmStatic
        fun of(value: String?): LDValue = LDValue(value)

        @JvmStatic
        fun of(value: Boolean): LDValue = LDValue(value)

        @JvmStatic
        fun of(value: Int): LDValue = LDValue(value)
    }
}
