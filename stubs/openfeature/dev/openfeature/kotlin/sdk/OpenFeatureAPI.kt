// Stand-in for the OpenFeature Kotlin SDK (dev.openfeature:kotlin-sdk), which no registry serves:
// only the members the app calls, written from its callers.
package dev.openfeature.kotlin.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Holds the current provider and evaluation context that clients evaluate against. */
open class OpenFeatureAPIInstance {
    @Volatile
    var provider: FeatureProvider? = null
        private set

    @Volatile
    var evaluationContext: EvaluationContext? = null
        private set

    /**
     * Shuts the previous provider down, makes [provider] current with [initialContext] and
     * returns once the provider has initialised on [dispatcher].
     */
    suspend fun setProviderAndWait(
        provider: FeatureProvider,
        dispatcher: CoroutineDispatcher,
        initialContext: EvaluationContext?,
    ) {
        val previous = this.provider
        if (previous !== provider) previous?.shutdown()
        evaluationContext = initialContext
        this.provider = provider
        withContext(dispatcher) { provider.initialize(initialContext) }
    }

    /** Makes [context] current and hands it to the provider. */
    suspend fun setEvaluationContextAndWait(context: EvaluationContext) {
        evaluationContext = context
        provider?.onContextChanged(context)
    }
}

/** The process-wide API instance. */
object OpenFeatureAPI : OpenFeatureAPIInstance()
