// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk), which no
// registry serves: only the members the app calls, written from its callers. No network: flags come from local
// configuration on the device.
package com.launchdarkly.sdk

/** The context flags are evaluated for: a kind, a key, a name and custom attributes. */
data class LDContext(
    val kind: ContextKind,
    val key: String,
    val name: String?,
    val isAnonymous: Boolean,
    val attributes: Map<String, LDValue>,
) {
    class Builder internal constructor(private val kind: ContextKind, private val key: String) {
        private var name: String? = null
        private var anonymous = false
        private val attributes = LinkedHashMap<String, LDValue>()

        fun name(name: String?): Builder = apply { this.name = name }

        fun anonymous(anonymous: Boolean): Builder = apply { this.anonymous = anonymous }

        fun set(attributeName: String, value: LDValue): Builder = apply { attributes[attributeName] = value }

        fun build(): LDContext = LDContext(kind, key, name, anonymous, attributes.toMap())
    }

    companion object {
        @JvmStatic
        fun builder(kind: ContextKind, key: String): Builder = Builder(kind, key)
    }
}
