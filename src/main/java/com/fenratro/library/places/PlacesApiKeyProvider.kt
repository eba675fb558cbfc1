package com.fenratro.library.places

/**
 * Declares no members, but PlacesAddressAutocomplete casts it to PlacesApiKeyProviderImpl, so any
 * other implementation yields Failed.
 */
interface PlacesApiKeyProvider
