/*
 * Stores parcels in the local database and returns them as domain parcels through ParcelMapper, by
 * code either once or as a flow. Writes run inside database.transaction, so the lookup of the
 * stored row and the following write happen together. save inserts or updates, while update only
 * rewrites rows already stored.
 */
package com.fenratro.storage.repository.parcel

import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.shared.extensions.isValidTransition
import com.fenratro.storage.ParcelMappers
import com.fenratro.storage.saveParcel
import com.fenratro.storage.updateParcel
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.transaction
import com.fenratro.storage.dao.ParcelDao
import com.fenratro.storage.mappers.ParcelMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ParcelLocalSourceImpl(
    private val database: FenratroDatabase,
    private val mappers: ParcelMappers
) : ParcelLocalSource {

    private val parcelDao: ParcelDao = database.parcelDao

    override suspend fun fetchParcel(id: String): Parcel? =
        parcelDao.getByCode(id)?.let { ParcelMapper.toParcel(it) }

    /**
     * Emissions equal to the previous one are dropped before mapping, so observers only see
     * changed parcels.
     */
    override fun observeParcel(id: String): Flow<Parcel?> =
        parcelDao.observeByCode(id)
            .distinctUntilChanged()
            .map { it?.let { relations -> ParcelMapper.toParcel(relations) } }

    override suspend fun save(parcel: Parcel) {
        database.transaction {
            val parcelRelation = parcelDao.getByCode(parcel.id)
            if (parcelRelation == null) {
                // A parcel not yet stored is saved with a null round step.
                saveParcel(parcel, null, database, mappers)
            } else {
                // An existing parcel keeps the round step id already stored for it.
                updateParcel(
                    parcel,
                    parcelRelation.parcelEntity.roundStepId,
                    database,
                    mappers
                )
            }
        }
    }

    /**
     * Unlike save, this never inserts: an unknown id, a refused status move or a missing round
     * step leaves the database untouched.
     */
    override suspend fun update(parcel: Parcel) {
        database.transaction {
            val parcelRelation = parcelDao.getByCode(parcel.id)
            val parcelEntity = parcelRelation?.parcelEntity

            // Only stored parcels whose status may move to the new one are updated
            if (parcelEntity?.deliveryStatus.isValidTransition(parcel.deliveryStatus) && parcelEntity != null) {
                val roundStepId = parcelEntity.roundStepId
                if (roundStepId != null) {
                    updateParcel(
                        parcel,
                        roundStepId,
                        database,
                        mappers
                    )
                }
            }
        }
    }

    override suspend fun delete(id: String) {
        // Removes by the parcel code, the same key the reads use.
        parcelDao.deleteByCode(id)
    }

    override suspend fun deleteAll() {
        parcelDao.deleteAll()
    }
}
