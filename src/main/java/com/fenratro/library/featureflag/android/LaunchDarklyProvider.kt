/*
 * Adapts the LaunchDarkly Android client to the OpenFeature provider interface. initialize has to
 * run first: it converts the starting context, builds a config with Timber logging and automatic
 * environment attributes off, starts the client on the IO dispatcher, and stores it in a volatile
 * field. Later context changes re-identify that client, and shutdown closes and clears it. Boolean
 * evaluations turn LaunchDarkly's detail into a ProviderEvaluation, and they return the default
 * value with PROVIDER_NOT_READY whenever no client is held.
 */
package com.fenratro.library.featureflag.android

import android.app.Application
import com.launchdarkly.sdk.EvaluationReason
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LDTimberLogging
import dev.openfeature.kotlin.sdk.EvaluationContext
import dev.openfeature.kotlin.sdk.FeatureProvider
import dev.openfeature.kotlin.sdk.Hook
import dev.openfeature.kotlin.sdk.ProviderEvaluation
import dev.openfeature.kotlin.sdk.ProviderMetadata
import dev.openfeature.kotlin.sdk.exceptions.ErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

/**
 * A provider that can provide feature flag evaluation with LaunchDarkly
 * @param application current Android [Application]
 * @param mobileKey the LaunchDarkly mobile key
 */
class LaunchDarklyProvider(
    private val application: Application,
    private val mobileKey: String
) : FeatureProvider {

    /**
     * The LaunchDarkly client, set once [initialize] has completed
     */
    @Volatile
    private var client: LDClient? = null

    override val metadata: ProviderMetadata = object : ProviderMetadata {
        override val name: String = "LaunchDarkly"
    }

    override suspend fun initialize(evaluationContext: EvaluationContext?) {
        // A null starting context throws IllegalStateException before any client is created.
        checkNotNull(evaluationContext) { "LaunchDarkly needs a context to start with" }
        val context = evaluationContext.toLDContext()
        val ldConfig =
            LDConfig.Builder()
                .logAdapter(LDTimberLogging.Adapter())
                .autoEnvAttributes(false)
                .mobileKey(mobileKey)
                .build()

        // Both init and get run on the IO dispatcher, so the client field is set only after init
        // has returned.
        withContext(Dispatchers.IO) {
            LDClient.init(application, ldConfig, context)
            client = LDClient.get()
        }
    }

    /**
     * A context change that arrives before initialize, or after shutdown, finds a null client and
     * is dropped.
     */
    override fun onContextChanged(newContext: EvaluationContext) {
        client?.identify(newContext.toLDContext())
    }

    override fun shutdown() {
        try {
            // An IOException from close is only logged, and the field is cleared in every case, so
            // evaluations afterwards fall back to the default.
            client?.close()
        } catch (e: IOException) {
            Timber.w(e, "Could not close the LaunchDarkly client")
        }
        client = null
    }

    /**
     * A variationIndex of -1 gives a null variant, and any other index becomes its decimal string,
     * so 2 becomes "2". The reason is the LaunchDarkly reason kind name, and errorMessage is taken
     * from the reason's exception.
     */
    override fun getBooleanEvaluation(
        key: String,
        defaultValue: Boolean
    ): ProviderEvaluation<Boolean> =
        client
            ?.boolVariationDetail(key, defaultValue)
            ?.let { evalDetail ->
                ProviderEvaluation(
                    value = evalDetail.value,
                    variant = evalDetail.variationIndex.let { if (it == -1) null else it }?.toString(),
                    reason = evalDetail.reason?.kind?.name,
                    errorCode = evalDetail.reason?.errorKind?.let { kind ->
                        when (kind) {
                            // Each LaunchDarkly error kind is mapped to the nearest OpenFeature
                            // error code.
                            EvaluationReason.ErrorKind.CLIENT_NOT_READY -> ErrorCode.PROVIDER_NOT_READY
                            EvaluationReason.ErrorKind.FLAG_NOT_FOUND -> ErrorCode.FLAG_NOT_FOUND
                            EvaluationReason.ErrorKind.MALFORMED_FLAG -> ErrorCode.PARSE_ERROR
                            EvaluationReason.ErrorKind.USER_NOT_SPECIFIED -> ErrorCode.TARGETING_KEY_MISSING
                            EvaluationReason.ErrorKind.WRONG_TYPE -> ErrorCode.TYPE_MISMATCH
                            EvaluationReason.ErrorKind.EXCEPTION -> ErrorCode.GENERAL
                        }
                    },
                    errorMessage = evalDetail.reason?.exception?.message
                )
            }
            ?: ProviderEvaluation(
                value = defaultValue,
                reason = "ERROR",
                errorCode = ErrorCode.PROVIDER_NOT_READY
            )

    /**
     * No provider-level hooks are registered.
     */
    override val hooks: List<Hook<*>>
        get() = emptyList()
}
