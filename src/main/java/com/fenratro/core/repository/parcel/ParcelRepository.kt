package com.fenratro.core.repository.parcel

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.Parcel
import com.fenratro.library.networkstatus.NetworkStatusProvider
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Repository for parcel data operations backed by a Store 5 store.
 *
 * @property localSource Local database source
 * @property remoteSource Remote API source
 * @property networkStatusProvider Provider for network availability status
 */
class ParcelRepository(
    private val localSource: ParcelLocalSource,
    val remoteSource: ParcelRemoteSource,
    private val networkStatusProvider: NetworkStatusProvider,
    logService: LogService,
) {
    // Fetches parcels remotely and keeps them in the local database
    private val store = StoreBuilder.from(
        fetcher = Fetcher.of { id: String -> remoteSource.getParcelById(id) },
        sourceOfTruth = SourceOfTruth.of(
            reader = localSource::observeParcel,
            writer = { _: String, parcel: Parcel -> localSource.save(parcel) },
        ),
    ).build()

    /**
     * Reads a parcel through the store and returns the first data response
     *
     * @param id Parcel ID
     * @return Parcel
     */
    suspend fun fetchFresh(id: String): Parcel {
        // Only Data responses count; any other response is skipped, and if the stream ends without
        // a Data response, first() throws NoSuchElementException.
        return store.stream(
            StoreReadRequest.fresh(id)
        ).filterIsInstance<StoreReadResponse.Data<Parcel>>()
            .first().value
    }

    /**
     * Observe a parcel through the store, asking for a refresh only when the network is available
     *
     * @param id Parcel ID
     * @return Flow of StoreReadResponse containing parcel state
     */
    fun observeParcel(id: String): Flow<StoreReadResponse<Parcel>> {
        // Network status is read once, when the flow is built; later connectivity changes don't
        // alter this request.
        val isOnline = networkStatusProvider.isOnline()
        return store.stream(
            StoreReadRequest.cached(
                id,
                isOnline
            )
        )
    }

    /**
     * Update an entire parcel
     *
     * @param parcel Parcel to update
     */
    suspend fun updateParcel(parcel: Parcel) {
        // The server is written first, so the store re-read runs only after the remote call
        // returns; if it throws, no refresh happens.
        remoteSource.update(parcel, parcel.id)
        // Refresh local data after update
        fetchFresh(parcel.id)
    }

    /**
     * Returns the remote result unchanged; the refresh then suspends the caller until a Data
     * response arrives.
     */
    suspend fun updateProcessedQuantity(
        id: String,
        taskId: String,
        deliveryStatus: DeliveryStatus,
        parcelQuantity: Int
    ) = remoteSource.updateParcelStatus(id, taskId, deliveryStatus, parcelQuantity).also {
        // Refresh local data after update
        fetchFresh(id)
    }

    /**
     * Returns the remote result unchanged; the refresh then suspends the caller until a Data
     * response arrives.
     */
    suspend fun updateParcelStatus(
        id: String,
        taskId: String,
        deliveryStatus: DeliveryStatus,
        parcelQuantity: Int
    ) = remoteSource.updateParcelStatus(id, taskId, deliveryStatus, parcelQuantity).also {
        // Refresh local data after update
        fetchFresh(id)
    }

    /**
     * Local rows come from the parcels the server returns, with no store re-read; an empty list
     * leaves the database as it was.
     */
    suspend fun updateGroupItemStatuses(
        ids: List<String>,
        taskId: String,
        deliveryStatus: DeliveryStatus
    ) = remoteSource.updateGroupItemStatuses(ids, taskId, deliveryStatus).let { parcels ->
        // Update local database with returned parcels
        parcels.forEach { parcel ->
            localSource.update(parcel)
        }
    }

    /**
     * Refresh runs only if the remote call returns without throwing.
     */
    suspend fun markAsDamaged(id: String, taskId: String, reason: String) {
        remoteSource.markAsDamaged(id, taskId, reason)
        // Refresh local data after update
        fetchFresh(id)
    }

    /**
     * Refresh runs only if the remote call returns without throwing.
     */
    suspend fun unmarkAsDamaged(id: String, taskId: String) {
        remoteSource.unmarkAsDamaged(id, taskId)
        // Refresh local data after update
        fetchFresh(id)
    }
}
