package com.fenratro.mobile.configuration.di

import com.fenratro.mobile.configuration.api.ConfigurationApi
import org.koin.dsl.module
import retrofit2.Retrofit

val configurationModule = module {
    // Builds a new API proxy on each injection; needs a Retrofit definition in the Koin graph.
    factory<ConfigurationApi> { get<Retrofit>().create(ConfigurationApi::class.java) }
}
