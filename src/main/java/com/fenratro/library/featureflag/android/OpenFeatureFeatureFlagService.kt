/*
 * Serves boolean feature flags through an OpenFeature client and applies every provider or context
 * change on one coroutine, in the order the changes were requested. setBackend has to run first,
 * because identify and clearIdentity read the backend it stores and do nothing while it is null.
 * Only the queued changes write backend and identityContext, and a change that fails is logged
 * without stopping later ones.
 */
package com.fenratro.library.featureflag.android

import com.fenratro.library.featureflag.Backend
import com.fenratro.library.featureflag.BooleanFlag
import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.library.featureflag.FeatureFlagUser
import dev.openfeature.kotlin.sdk.Hook
import dev.openfeature.kotlin.sdk.ImmutableContext
import dev.openfeature.kotlin.sdk.OpenFeatureAPIInstance
import dev.openfeature.kotlin.sdk.OpenFeatureClient
import dev.openfeature.kotlin.sdk.Value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

class OpenFeatureFeatureFlagService(
    private val openFeatureApi: OpenFeatureAPIInstance,
    private val providerFactory: LaunchDarklyProviderFactory,
    private val evaluationContextFactory: EvaluationContextFactory,
    hooks: List<Hook<*>>,
    coroutineScope: CoroutineScope,
) : FeatureFlagService {

    /**
     * The supplied hooks are attached once here, so they run on every evaluation this client
     * makes.
     */
    private val client: OpenFeatureClient = OpenFeatureClient(openFeatureApi).also { client ->
        client.hooks += hooks
    }

    // Changes are applied one after another, in the order they were requested.
    private val updateChannel = Channel<suspend () -> Unit>(Channel.UNLIMITED)
    private var backend: Backend? = null
    /**
     * Holds the last context given to the API, so identify and clearIdentity can skip a change
     * that would give the same context.
     */
    private var identityContext: ImmutableContext? = null

    init {
        // Only this loop reads the channel, so each change, including its waits on the API,
        // finishes before the next one starts.
        coroutineScope.launch {
            for (update in updateChannel) {
                try {
                    update()
                } catch (e: Throwable) {
                    Timber.e(e, "Could not apply a feature flag change")
                }
            }
        }
    }

    override fun isFlagEnabled(flag: BooleanFlag): Boolean {
        // Returns false when the flag cannot be evaluated, for example before any provider is set.
        return client.getBooleanValue(flag.key, false)
    }

    override fun setBackend(backend: Backend, user: FeatureFlagUser?) {
        // The channel is unlimited, so trySend never waits and the caller returns before the
        // change is applied.
        updateChannel.trySend {
            val newContext = if (user != null) {
                evaluationContextFactory.createContext(backend, user)
            } else {
                ImmutableContext(
                    targetingKey = "anonymous",
                    attributes = evaluationContextFactory.buildAttributes(backend) + ("anonymous" to Value.Boolean(true)),
                )
            }
            this.backend = backend
            this.identityContext = newContext

            // Each backend has its own LaunchDarkly mobile key.
            val mobileKey = when (backend.ordinal) {
                0 -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_1"
                1 -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_2"
                2 -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_3"
                3 -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_4"
                else -> throw NoWhenBranchMatchedException()
            }
            val provider = LaunchDarklyProvider(providerFactory.application, mobileKey)
            // Waits until the new provider is ready with newContext before the loop takes the next
            // change.
            openFeatureApi.setProviderAndWait(provider, Dispatchers.Default, newContext)
        }
    }

    override fun identify(user: FeatureFlagUser) {
        updateChannel.trySend {
            // With no backend stored yet, there is no provider to update, so this change is
            // dropped.
            val currentBackend = backend ?: return@trySend
            val newContext = evaluationContextFactory.createContext(currentBackend, user)
            if (newContext != identityContext) {
                identityContext = newContext
                openFeatureApi.setEvaluationContextAndWait(newContext)
            }
        }
    }

    override fun clearIdentity() {
        updateChannel.trySend {
            val currentBackend = backend ?: return@trySend
            // Built the same way as the anonymous context in setBackend when the user is null.
            val anonymousContext = ImmutableContext(
                targetingKey = "anonymous",
                attributes = evaluationContextFactory.buildAttributes(currentBackend) + ("anonymous" to Value.Boolean(true)),
            )
            if (anonymousContext != identityContext) {
                identityContext = anonymousContext
                openFeatureApi.setEvaluationContextAndWait(anonymousContext)
            }
        }
    }
}
