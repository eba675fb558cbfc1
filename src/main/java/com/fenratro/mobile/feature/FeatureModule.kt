/*
 * Declares the app's top-level Koin modules, most of them built by passing an integer to
 * FeatureLambdas. It also holds one inline module for the crate scanner and a shared two-second
 * timeout value.
 */
package com.fenratro.mobile.feature

import com.fenratro.mobile.feature.crate.CrateScannerViewModel
import org.koin.core.definition.Definition
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.module.Module
import org.koin.dsl.module

val homeModule: Module = module(moduleDeclaration = FeatureLambdas(0))

val baseModule: Module = module(moduleDeclaration = FeatureLambdas(1))

val sessionModule: Module = module(moduleDeclaration = FeatureLambdas(14))

val dataModule: Module = module(moduleDeclaration = FeatureLambdas(15))

val domainModule: Module = module(moduleDeclaration = FeatureLambdas(16))

/**
 * With factory, Koin builds a new CrateScannerViewModel on every request; the
 * FeatureDefinitionFactory(4) instance is cast unchecked to a definition returning that type.
 */
val crateScannerModule: Module = module {
    @Suppress("UNCHECKED_CAST")
    factory<CrateScannerViewModel>(definition = FeatureDefinitionFactory(4) as Definition<CrateScannerViewModel>)
}

val networkModule: Module = module(moduleDeclaration = FeatureLambdas(2))

val loggingModule: Module = module(moduleDeclaration = FeatureLambdas(3))

val storageModule: Module = module(moduleDeclaration = FeatureLambdas(4))

val analyticsModule: Module = module(moduleDeclaration = FeatureLambdas(5))

val imageModule: Module = module(moduleDeclaration = FeatureLambdas(6))

/**
 * Equals Duration of 2 seconds.
 */
val defaultTimeout = 2.toDuration(DurationUnit.SECONDS)

val navigationModule: Module = module(moduleDeclaration = FeatureLambdas(8))

val mapModule: Module = module(moduleDeclaration = FeatureLambdas(9))

val routeModule: Module = module(moduleDeclaration = FeatureLambdas(10))

val stopModule: Module = module(moduleDeclaration = FeatureLambdas(11))

val roundMapModule: Module = module(moduleDeclaration = FeatureLambdas(12))

val settingsModule: Module = module(moduleDeclaration = FeatureLambdas(13))
