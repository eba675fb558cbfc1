// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk

/** The source of flag values behind an [OpenFeatureAPIInstance]. */
interface FeatureProvider {
    val metadata: ProviderMetadata
    val hooks: List<Hook<*>>

    suspend fun initialize(evaluationContext: EvaluationContext?)

    fun onContextChanged(newContext: EvaluationContext)

    fun shutdown()

    fun getBooleanEvaluation(key: String, defaultValue: Boolean): ProviderEvaluation<Boolean>
}
