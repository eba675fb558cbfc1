package com.fenratro.library.places.android.di

import com.fenratro.library.places.AddressAutocomplete
import com.fenratro.library.places.android.PlacesAddressAutocomplete
import com.fenratro.library.places.android.SdkPlacesClientFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Factory builds a fresh instance per request; the API key provider resolves from Koin.
 */
public val placesModule = module {
    factory<AddressAutocomplete> { PlacesAddressAutocomplete(get(), SdkPlacesClientFactory(androidContext())) }
}
