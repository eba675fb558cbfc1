package com.fenratro.core.repository.parcel

/**
 * Deletes all parcels from the local database.
 */
internal class ParcelStoreDeleteAll(
    private val localSource: ParcelLocalSource,
) {
    /**
     * No remote call is made; only local parcels are cleared.
     */
    suspend operator fun invoke() {
        localSource.deleteAll()
    }
}
