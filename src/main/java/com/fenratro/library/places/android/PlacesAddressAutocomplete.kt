/*
 * Turns a text query into address suggestions through the Places SDK, reporting every outcome
 * except cancellation as an AddressSuggestions value rather than throwing. fetchSuggestions first
 * calls fetchClient, which builds a PlacesClient from the loaded key once and caches it in the
 * client field, then sends an autocomplete request and maps each prediction. ApiException status
 * codes choose between Unavailable, an empty Found and Failed.
 */
package com.fenratro.library.places.android

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.fenratro.library.places.AddressAutocomplete
import com.fenratro.library.places.AddressSuggestion
import com.fenratro.library.places.AddressSuggestions
import com.fenratro.library.places.PlacesApiKeyProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

class PlacesAddressAutocomplete(
    private val placesApiKeyProvider: PlacesApiKeyProvider,
    private val placesClientFactory: SdkPlacesClientFactory,
) : AddressAutocomplete {

    private val mutex = Mutex()
    private var client: PlacesClient? = null

    /**
     * The mutex makes concurrent first calls wait for a single key load and client creation. A
     * missing or blank key returns null and caches nothing, so the next call tries again; a
     * throwing load or creation also leaves client null.
     */
    suspend fun fetchClient(): PlacesClient? = mutex.withLock {
        client?.let { return@withLock it }

        val apiKey = placesApiKeyProvider.loadApiKey()
            ?.takeIf { it.isNotBlank() } ?: return@withLock null
        val createdClient = placesClientFactory.createClient(apiKey).apply { client = this }

        return@withLock createdClient
    }

    suspend fun fetchSuggestions(query: String): AddressSuggestions = try {
        val client = fetchClient()

        when {
            client == null -> AddressSuggestions.Unavailable(cause = null)
            else -> {
                val request = FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .build()

                val predictions = client.findAutocompletePredictions(request)
                    .await()
                    .autocompletePredictions
                    .map(AutocompletePrediction::toAddressSuggestion)
                AddressSuggestions.Found(suggestions = predictions)
            }
        }
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating; without it, the generic Exception
        // branch below would report it as Failed.
        throw exception
    } catch (exception: ApiException) {
        when {
            // Codes in unavailableStatusCodes map to Unavailable rather than Failed.
            exception.status.statusCode in unavailableStatusCodes -> {
                AddressSuggestions.Unavailable(cause = exception)
            }

            // Status 9013 is reported as an empty result.
            exception.status.statusCode == 9013 -> {
                AddressSuggestions.Found(suggestions = emptyList())
            }

            else -> {
                AddressSuggestions.Failed(cause = exception, statusCode = exception.status.statusCode)
            }
        }
    } catch (exception: Exception) {
        // Covers errors from fetchClient too, such as a failing key load or client creation.
        AddressSuggestions.Failed(cause = exception, statusCode = null)
    }
}

private val unavailableStatusCodes = setOf(7, 14, 15, 16, 17, 19, 20, 21, 22)

/**
 * Blank secondary text becomes null, so a suggestion may carry only its primary line.
 */
private fun AutocompletePrediction.toAddressSuggestion(): AddressSuggestion =
    AddressSuggestion(
        placeId = placeId,
        primaryText = getPrimaryText(null).toString(),
        secondaryText = getSecondaryText(null).toString().takeIf { it.isNotBlank() },
    )
