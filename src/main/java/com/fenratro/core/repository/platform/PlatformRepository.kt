/*
 * Builds a Store5 store whose fetcher loads a platform by id from the remote source. Its source of
 * truth stores the result through the local source, which serves reads as a Flow.
 */
package com.fenratro.core.repository.platform

import com.fenratro.core.model.Platform
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder

class PlatformRepository(
    val localSource: PlatformLocalSource,
    val remoteSource: PlatformRemoteSource
) {

    /**
     * The writer ignores the key, so the local save receives only the platform object.
     */
    private val store = StoreBuilder.from(
        fetcher = Fetcher.of { id: String ->
            remoteSource.getPlatform(
                id = id
            )
        },
        sourceOfTruth = SourceOfTruth.of<String, Platform, Platform>(
            reader = localSource::getFlow,
            writer = { _, data: Platform ->
                localSource.save(
                    platform = data
                )
            },
            delete = localSource::delete,
            deleteAll = localSource::deleteAll
        )
    ).build()

    /**
     * Reads straight from the local source and bypasses the store, so calling it never starts a
     * remote fetch.
     */
    fun getLatest() = localSource.getLatestFlow()
}
