/*
 * Koin module that builds one OpenFeature-backed FeatureFlagService, wired with a LaunchDarkly
 * provider factory, an evaluation context built from build and system info, and a logging hook.
 * Each get() is resolved from the Koin graph, so those services must be registered in another
 * loaded module, or injection fails.
 */
package com.fenratro.library.featureflag.android.di

import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.library.featureflag.android.EvaluationContextFactory
import com.fenratro.library.featureflag.android.LaunchDarklyProviderFactory
import com.fenratro.library.featureflag.android.LogHook
import com.fenratro.library.featureflag.android.OpenFeatureFeatureFlagService
import dev.openfeature.kotlin.sdk.OpenFeatureAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.module

val featureFlagModule = module {
    // Registered as single, so every injection shares one OpenFeatureFeatureFlagService instance.
    single<FeatureFlagService> {
        // SupervisorJob keeps one failed coroutine from cancelling the rest of this scope.
        OpenFeatureFeatureFlagService(
            openFeatureApi = OpenFeatureAPI,
            providerFactory = LaunchDarklyProviderFactory(get()),
            evaluationContextFactory = EvaluationContextFactory(buildInfoService = get(), systemInfoService = get()),
            hooks = listOf(LogHook(logService = get())),
            coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
}
