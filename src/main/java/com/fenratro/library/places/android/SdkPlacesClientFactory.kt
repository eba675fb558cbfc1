/*
 * Initializes the Places SDK with the given key, enabling the new Places API, before asking it for
 * a client bound to the stored context.
 */
package com.fenratro.library.places.android

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

class SdkPlacesClientFactory(
    private val context: Context,
) {

    /**
     * Each call creates a new client.
     */
    fun createClient(apiKey: String): PlacesClient {
        Places.initializeWithNewPlacesApiEnabled(context, apiKey)

        val client: PlacesClient = Places.createClient(context)

        return client
    }
}
