package com.fenratro.library.places

/**
 * Loads the Places API key; null when none is available.
 */
interface PlacesApiKeyProvider {
    suspend fun loadApiKey(): String?
}
