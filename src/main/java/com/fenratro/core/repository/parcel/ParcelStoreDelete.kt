package com.fenratro.core.repository.parcel

/**
 * Deletes the parcel with the given id from the local database.
 */
internal class ParcelStoreDelete(
    private val localSource: ParcelLocalSource,
) {
    /**
     * No remote call is made; only the local row goes.
     */
    suspend operator fun invoke(id: String) {
        localSource.delete(id)
    }
}
