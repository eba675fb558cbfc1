package com.fenratro.mobile.configuration.di

import com.fenratro.mobile.configuration.api.ConfigurationApi
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

val configurationModule = module {
    // Builds a new API proxy on each injection; needs a Retrofit definition in the Koin graph.
    factory<ConfigurationApi> { get<Retrofit>().create(ConfigurationApi::class.java) }
}

/**
 * Declares a factory for the Retrofit API [T]; needs a Retrofit definition in the Koin graph.
 */
inline fun <reified T : Any> Module.provideApi() {
    factory<T> { get<Retrofit>().create(T::class.java) }
}
