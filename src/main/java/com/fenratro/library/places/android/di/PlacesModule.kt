package com.fenratro.library.places.android.di

import com.fenratro.library.places.AddressAutocomplete
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Factory builds a fresh instance per request; both get() arguments resolve from Koin.
 */
public val placesModule = module {
    factory<AddressAutocomplete> { AndroidAddressAutocomplete(androidContext(), get(), get()) }
}
