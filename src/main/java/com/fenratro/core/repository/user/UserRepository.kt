/*
 * Serves user records through a Store5 store that fetches them from the remote source and keeps
 * the local source as the source of truth. Cached reads are answered from local storage. Fresh
 * reads go to the network, and every fetched user is saved locally. Updates go to the remote first
 * and then force a fresh read. That read refreshes the local copy, so observers of getFlow receive
 * the updated user.
 */
package com.fenratro.core.repository.user

import com.fenratro.core.model.User
import com.fenratro.core.shared.LanguageCodeNormalizer
import com.fenratro.core.shared.PreferenceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class UserRepository(
    private val localSource: UserLocalSource,
    val remoteSource: UserRemoteSource,
    private val preferenceManager: PreferenceManager,
) {
    /**
     * The reader streams the local record for a key. The writer ignores the key and saves the
     * fetched user.
     */
    private val userStore = StoreBuilder.from(
        fetcher = Fetcher.of { userId: String -> remoteSource.getUser(userId) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { key ->
                localSource.getFlow(key)
            },
            writer = { _, user ->
                localSource.save(user)
            })
    ).build()

    // Emits the stored user and applies its language to the preferences when enabled
    fun getFlow(id: String, refresh: Boolean): Flow<User> =
        userStore.stream(StoreReadRequest.cached(id, refresh = refresh)).mapNotNull { response ->
            (response as? StoreReadResponse.Data<User>)?.value?.also { user ->
                if (preferenceManager.shouldFollowUserLanguage) {
                    preferenceManager.languageCode = LanguageCodeNormalizer.normalize(user.language.value)
                }
            }
        }

    /**
     * Loading and Error responses are dropped, so this suspends until a Data response arrives.
     */
    suspend fun fresh(id: String): User =
        userStore.stream(StoreReadRequest.fresh(key = id)).filterIsInstance<StoreReadResponse.Data<User>>()
            .first().value

    /**
     * A locally stored user is returned without a fetch; the remote source is asked only when none
     * exists.
     */
    suspend fun get(id: String): User =
        userStore.stream(StoreReadRequest.cached(id, refresh = false))
            .filterIsInstance<StoreReadResponse.Data<User>>()
            .first().value

    /**
     * An empty stored id means no current user, so the store is not queried.
     */
    suspend fun getCurrentUser(): User? =
        if (preferenceManager.currentUserId.isNotEmpty())
            get(preferenceManager.currentUserId)
        else null

    suspend fun update(user: User) {
        // The remote write must finish before the fresh read, so the fetch returns the updated
        // record.
        remoteSource.updateUser(user)
        // Requests a fresh read after the remote update and awaits its outcome (the fetched user
        // saved locally, or the failure); its first emission, Loading, would cancel the fetch.
        userStore.stream(StoreReadRequest.fresh(user.id))
            .first { it !is StoreReadResponse.Loading }
    }

}
