// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk), which no
// registry serves: only the members the app calls, written from its callers. No network: flags come from local
// configuration on the device.
package com.launchdarkly.sdk.android

import android.app.Application
import android.content.SharedPreferences
import com.launchdarkly.sdk.EvaluationDetail
import com.launchdarkly.sdk.EvaluationReason
import com.launchdarkly.sdk.LDContext
import java.io.Closeable

/**
 * The flag client. Flag values are read from the local flag store of the environment: the shared
 * preferences file "LaunchDarkly-<mobileKey>" (flag key -> value). A flag missing there evaluates to
 * the caller's default with reason FLAG_NOT_FOUND.
 */
class LDClient private constructor(
    private val config: LDConfig,
    private val flags: SharedPreferences,
    @Volatile private var context: LDContext,
) : Closeable {

    @Volatile
    private var closed = false

    /** Switches the context later evaluations are made for. */
    fun identify(context: LDContext) {
        this.context = context
        config.logAdapter?.log("identify ${context.kind}:${context.key}")
    }

    fun boolVariationDetail(flagKey: String, defaultValue: Boolean): EvaluationDetail<Boolean> {
        if (closed) {
            return EvaluationDetail(defaultValue, -1, EvaluationReason.error(EvaluationReason.ErrorKind.CLIENT_NOT_READY))
        }
        if (context.key.isEmpty()) {
            return EvaluationDetail(defaultValue, -1, EvaluationReason.error(EvaluationReason.ErrorKind.USER_NOT_SPECIFIED))
        }
        val stored = flags.all[flagKey]
            ?: return EvaluationDetail(defaultValue, -1, EvaluationReason.error(EvaluationReason.ErrorKind.FLAG_NOT_FOUND))
        if (stored !is Boolean) {
            return EvaluationDetail(defaultValue, -1, EvaluationReason.error(EvaluationReason.ErrorKind.WRONG_TYPE))
        }
        // A boolean flag has the variations [true, false].
        return EvaluationDetail(stored, if (stored) 0 else 1, EvaluationReason.fallthrough())
    }

    override fun close() {
        closed = true
        if (instance === this) instance = null
    }

    companion object {
        @Volatile
        private var instance: LDClient? = null

        /** Creates the shared client for [config] and [context]; a previous client is closed. */
        @JvmStatic
        fun init(application: Application, config: LDConfig, context: LDContext): LDClient {
            instance?.close()
            val flags = application.getSharedPreferences("LaunchDarkly-${config.mobileKey}", Application.MODE_PRIVATE)
            config.logAdapter?.log("init for ${context.kind}:${context.key}")
            return LDClient(config, flags, context).also { instance = it }
        }

        /** The shared client; throws when [init] has not run. */
        @JvmStatic
        fun get(): LDClient = checkNotNull(instance) { "LDClient.get() was called before init()" }
    }
}
