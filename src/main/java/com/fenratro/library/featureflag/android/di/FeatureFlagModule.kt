package com.fenratro.library.featureflag.android.di

import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.library.featureflag.android.AndroidFeatureFlagService
import org.koin.dsl.module

val featureFlagModule = module {
    // Registered as single, so every injection shares one AndroidFeatureFlagService instance.
    single<FeatureFlagService> {
        AndroidFeatureFlagService()
    }
}
