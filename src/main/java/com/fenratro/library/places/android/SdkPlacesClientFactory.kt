package com.fenratro.library.places.android

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.internal.zzqt
import com.google.android.libraries.places.internal.zzqv

class SdkPlacesClientFactory(
    private val context: Context,
) {

    /**
     * Each call creates a new client. Errors and runtime exceptions are passed to zzqv.b and then
     * rethrown unchanged.
     */
    fun createClient(apiKey: String): PlacesClient {
        try {
            Places.b(context, apiKey)
        } catch (e: Error) {
            zzqv.b(e)
            throw e
        } catch (e: RuntimeException) {
            zzqv.b(e)
            throw e
        }

        // Locks the Places class, serialising creation with any other code holding that monitor.
        val client: PlacesClient = synchronized(Places::class.java) {
            try {
                Places.c(context, zzqt.a(context).a())
            } catch (e: Error) {
                zzqv.b(e)
                throw e
            } catch (e: RuntimeException) {
                zzqv.b(e)
                throw e
            }
        }

        return client
    }
}
