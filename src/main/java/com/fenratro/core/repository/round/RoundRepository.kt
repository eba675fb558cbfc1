/*
 * Keeps rounds from a remote source in step with local storage through two Store5 stores: one
 * keyed by Unit for the whole list, and one keyed by round id. The fresh reads wait for the first
 * Data response. The observed read emits cached data and refreshes from the network only when
 * online. Saving a fetched list also clears local data of rounds missing from it. Charging-stop
 * updates edit only the locally stored round.
 */
package com.fenratro.core.repository.round

import com.fenratro.core.model.ChargingState
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.library.networkstatus.NetworkStatusProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import java.time.OffsetDateTime

class RoundRepository(
    private val remoteSource: RoundRemoteSource,
    val localSource: RoundLocalSource,
    val networkStatusProvider: NetworkStatusProvider,
    private val cleanupRepository: RoundCleanupRepository
) {
    val roundListStore: Store<Unit, List<Round>>

    init {
        // The writer saves the rounds before calling clearExceptRounds with their ids, so the ids
        // kept are exactly the ones just saved. An empty fetched list passes an empty keep list.
        roundListStore = StoreBuilder.from(
            // Fetcher - Network
            fetcher = Fetcher.of { _: Unit -> remoteSource.getRounds() },
            // SourceOfTruth - Room
            sourceOfTruth = SourceOfTruth.of(
                reader = { _ -> localSource.getAllRounds() },
                writer = { _, rounds ->
                    localSource.saveAll(rounds)
                    // Drop local data of rounds that are no longer returned
                    val keepIds = rounds.map { it.id }
                    cleanupRepository.clearExceptRounds(keepIds)
                }
            )
        ).build()
    }

    /**
     * Each fetched round is saved on its own, with no cleanup of other rounds.
     */
    private val roundStore: Store<String, Round> = StoreBuilder.from(
        fetcher = Fetcher.of { id: String -> remoteSource.getRound(id) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { id -> localSource.getFlow(id) },
            writer = { _, round -> localSource.save(round) }
        )
    ).build()

    /**
     * Get round by ID. Always hits network and updates Room cache.
     * Use [observeRound] for reactive Flow with SWR.
     */
    suspend fun fresh(id: String): Round {
        // filterIsInstance drops loading and error responses, so first suspends until data
        // arrives. If the stream ends without data, first throws NoSuchElementException.
        return roundStore
            .stream(StoreReadRequest.fresh(id))
            .filterIsInstance<StoreReadResponse.Data<Round>>()
            .first()
            .value
    }

    /**
     * Observe round as a Flow with Stale-While-Revalidate.
     * Emits cached data immediately, then fresh data from network (if online).
     */
    fun observeRound(id: String): Flow<StoreReadResponse<Round>> {
        // isOnline is read once, when the stream is created, so coming online later does not start
        // a refresh for this stream.
        return roundStore.stream(
            StoreReadRequest.cached(id, refresh = networkStatusProvider.isOnline())
        )
    }

    /**
     * Refresh all rounds from network and update Room cache.
     * Uses the roundListStore Store for caching and flow emission.
     */
    suspend fun refreshAllRounds(): List<Round> {
        return roundListStore
            .stream(StoreReadRequest.fresh(Unit))
            .filterIsInstance<StoreReadResponse.Data<List<Round>>>()
            .first()
            .value
    }

    suspend fun updateChargingStop(
        roundId: String,
        stepId: String,
        state: ChargingState,
        time: OffsetDateTime,
    ) {
        // An unknown round id or a round with null stops returns without saving.
        val round = localSource.get(roundId) ?: return
        val updatedStops = round.stops?.map { step ->
            if (step.id == stepId) {
                when (state) {
                    // Re-arriving at a step clears any earlier departure time.
                    ChargingState.IN_PROGRESS -> step.copy(
                        arriveTime = time,
                        departTime = null,
                        chargingState = state
                    )

                    // For example, a step that arrived at 10:00 and is marked CHARGED at 10:40
                    // keeps arrive 10:00 and departs at 10:40. A step that never arrived gets
                    // 10:40 for both times.
                    ChargingState.CHARGED,
                    ChargingState.NOT_CHARGED -> step.copy(
                        arriveTime = step.arriveTime ?: time,
                        departTime = time,
                        chargingState = state
                    )

                    // Resetting to PENDING clears both times.
                    ChargingState.PENDING -> step.copy(
                        arriveTime = null,
                        departTime = null,
                        chargingState = state
                    )
                }
            } else step
        } ?: return
        // Only the step whose id matches is changed. If no step matches, the round is saved with
        // its stops unchanged.
        val updatedRound = round.withStops(updatedStops)
        localSource.save(updatedRound)
    }
}
