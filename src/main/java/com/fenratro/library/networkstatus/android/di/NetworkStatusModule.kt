/*
 * Koin module binding NetworkStatusProvider to the Android implementation, built from the graph's
 * Context.
 */
package com.fenratro.library.networkstatus.android.di

import android.content.Context
import com.fenratro.library.networkstatus.NetworkStatusProvider
import com.fenratro.library.networkstatus.android.AndroidNetworkStatusProvider
import org.koin.dsl.module

val networkStatusModule = module {
    // Declared as factory, not single, so each injection gets a new provider.
    factory<NetworkStatusProvider> {
        AndroidNetworkStatusProvider(
            context = get<Context>(),
        )
    }
}
