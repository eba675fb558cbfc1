/*
 * Stores rounds in the local database and reads them back as Round objects, translating through
 * the injected mappers. Writes go through save for one round or saveAll for a whole list, and each
 * runs inside database.transaction. Each first looks up the round's stored relations, sending new
 * rounds to saveRound. For a round that already exists, save calls updateRoundData, while saveAll
 * only upserts the round row. saveRound writes the round, hub, contacts, steps, parcels and logs,
 * while updateRoundData merges incoming steps and parcels with stored ones. Reads come as one-shot
 * suspend calls or as Flows that remap every emission.
 */
package com.fenratro.storage.repository.round

import com.fenratro.core.model.ChargingState
import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundLocalSource
import com.fenratro.core.shared.extensions.isValidTransition
import com.fenratro.core.shared.extensions.toCode
import com.fenratro.storage.ParcelMappers
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.saveParcel
import com.fenratro.storage.transaction
import com.fenratro.storage.updateOrInsert
import com.fenratro.storage.updateParcel
import com.fenratro.storage.entities.HubContactEntity
import com.fenratro.storage.mappers.HubMapper
import com.fenratro.storage.mappers.RoundLogMapper
import com.fenratro.storage.mappers.RoundMapper
import com.fenratro.storage.mappers.RoundStepMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class RoundLocalSourceImpl(
    private val database: FenratroDatabase,
    private val roundMapper: RoundMapper,
    private val hubMapper: HubMapper,
    private val roundStepMapper: RoundStepMapper,
    private val parcelMappers: ParcelMappers,
    private val roundLogMapper: RoundLogMapper,
) : RoundLocalSource {


    /**
     * roundDao is taken once from database at construction and shared by every method below.
     */
    private val roundDao = database.roundDao

    override suspend fun delete(id: String) {
        roundDao.deleteById(id)
    }

    /**
     * Returns null when nothing is stored under this id; otherwise the round and its relations are
     * mapped together.
     */
    override suspend fun get(id: String): Round? {
        val roundWithRelations = roundDao.getRoundWithRelations(id)
        return if (roundWithRelations != null) {
            roundMapper.toRound(roundWithRelations)
        } else {
            null
        }
    }

    /**
     * The existence check and the chosen write share one transaction, so the lookup cannot go
     * stale before the write path is picked.
     */
    override suspend fun save(round: Round) {
        database.transaction {
            val roundWithRelations = roundDao.getRoundWithRelations(round.id)
            if (roundWithRelations == null) {
                saveRound(database, round)
            } else {
                updateRoundData(round)
            }
        }
    }

    override suspend fun saveAll(data: List<Round>) {
        database.transaction {
            // Remove the rounds that are no longer part of the data
            val ids = data.map { it.id }
            // Deletion happens before the loop, so the per-round lookups below only meet rounds
            // that are kept.
            roundDao.deleteAllExcept(ids)

            // Insert new rounds with their relations, update existing ones
            data.forEach { round ->
                val roundWithRelations = roundDao.getRoundWithRelations(round.id)
                if (roundWithRelations == null) {
                    saveRound(database, round)
                } else {
                    // Unlike save, an already stored round here only has its own row upserted; its
                    // hub, steps, parcels and logs stay as stored.
                    roundDao.updateOrInsert(roundMapper.toRoundEntity(round))
                }
            }
        }
    }

    /**
     * Called only after a lookup found no stored relations for the round, so everything is written
     * from the incoming round.
     */
    private suspend fun saveRound(database: FenratroDatabase, round: Round) {
        roundDao.insert(roundMapper.toRoundEntity(round))

        // Save hub
        database.hubDao.insert(hubMapper.toEntity(round.hub))
        // A hub with null contacts yields an empty list, which is still passed to deleteAndInsert.
        val contacts =
            round.hub.contacts?.map {
                HubContactEntity(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    phoneNumber = it.phoneNumber,
                    hubId = round.hub.id,
                )
            } ?: emptyList()
        database.hubContactDao.deleteAndInsert(contacts)

        // Save round steps
        val roundStepIds = round.stops?.map { it.id } ?: emptyList()
        // A round with null stops passes an empty id list here, and then both stop loops are
        // skipped.
        database.roundStepDao.replaceForRound(round.id, roundStepIds)
        // Steps are upserted in this pass, and parcels follow in a second pass, so every step row
        // is written before any parcel that names its step id.
        round.stops?.forEach {
            database.roundStepDao.updateOrInsert(
                roundStepMapper.toRoundStepEntity(
                    it,
                    round.id,
                ),
            )
        }

        // Save parcels
        round.stops?.forEach { step ->
            step.parcel?.let { parcel ->
                saveParcel(parcel, step.id, this@RoundLocalSourceImpl.database, parcelMappers)
            }
        }

        // Save round logs
        val logsRoundEntity = round.logs.map { with(roundLogMapper) { it.toRoundLogEntity(round.id) } }
        // Each log is mapped with the round id before the whole list goes to replaceAll.
        database.roundLogDao.replaceAll(logsRoundEntity)
    }

    /**
     * Hub, contacts and logs are upserted one by one here rather than replaced, so stored entries
     * absent from round are not removed by this method.
     */
    private suspend fun updateRoundData(round: Round) {
        // Update round
        roundDao.updateOrInsert(roundMapper.toRoundEntity(round))

        // Update round steps
        val roundStepIds = round.stops?.map { it.id } ?: emptyList()
        database.roundStepDao.replaceForRound(round.id, roundStepIds)

        round.stops?.forEach { step ->
            val stepEntity = database.roundStepDao.queryRoundStepById(step.id)
            val stepEntityMapped = roundStepMapper.toRoundStepEntity(step, round.id)

            // Keep the stored charging data when it is further along than the incoming one
            val newStepEntity = stepEntity?.roundStepEntity?.let { currentEntity ->
                if ((stepEntityMapped.chargingState ?: ChargingState.PENDING)
                        .toCode() < (currentEntity.chargingState ?: ChargingState.PENDING).toCode()
                ) {
                    // A null state counts as PENDING on both sides. If the stored step's state
                    // code is higher than the incoming one, this copy keeps the stored arrive
                    // time, depart time and state. Equal or lower codes, or no stored step, take
                    // the incoming entity as mapped.
                    stepEntityMapped.copy(
                        arriveTime = currentEntity.arriveTime,
                        departTime = currentEntity.departTime,
                        chargingState = currentEntity.chargingState,
                    )
                } else {
                    stepEntityMapped
                }
            } ?: stepEntityMapped

            database.roundStepDao.updateOrInsert(newStepEntity)
            step.parcel?.let {
                val parcelCurrentEntity = database.parcelDao.getByCode(parcelCode = it.id)
                // The parcel is rewritten only when isValidTransition accepts the move from the
                // stored delivery status to the incoming one.
                if (parcelCurrentEntity?.parcelEntity?.deliveryStatus.isValidTransition(it.deliveryStatus)) {
                    updateParcel(it, step.id, database, parcelMappers)
                }
            }
        }

        // Update hub
        database.hubDao.updateOrInsert(hubMapper.toEntity(round.hub))
        round.hub.contacts?.forEach {
            database.hubContactDao.updateOrInsert(
                HubContactEntity(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    phoneNumber = it.phoneNumber,
                    hubId = round.hub.id,
                ),
            )
        }

        // Update round logs
        round.logs.forEach {
            database.roundLogDao.updateOrInsert(
                with(roundLogMapper) { it.toRoundLogEntity(round.id) },
            )
        }
    }

    /**
     * Each list the DAO emits is mapped again in full into Round objects.
     */
    override fun getAllRounds(): Flow<List<Round>> =
        roundDao.observeAllWithRelations().map { rounds -> rounds.map(roundMapper::toRound) }

    /**
     * Emits null while no round with this id is stored.
     */
    override fun getFlow(id: String): Flow<Round?> =
        roundDao.observeRoundWithRelations(id).map { it?.let(roundMapper::toRound) }
}
