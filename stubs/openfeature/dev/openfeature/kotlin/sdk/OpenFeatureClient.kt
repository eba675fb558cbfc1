// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk

/** Evaluates flags through the provider currently set on [api]. */
class OpenFeatureClient(private val api: OpenFeatureAPIInstance) {
    val hooks: MutableList<Hook<*>> = mutableListOf()

    /** The flag's value, or [defaultValue] when no provider is set or the provider fails. */
    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        val provider = api.provider ?: return defaultValue
        return try {
            provider.getBooleanEvaluation(key, defaultValue).value
        } catch (e: Exception) {
            defaultValue
        }
    }
}
