/*
 * Stores and reads back the selected SFS flow. getSelectedFlow runs a read-only query on the DAO's
 * database and copies the entity's fields into an SfsFlow. selectFlow first reads that current
 * selection, and if one exists it passes its re-mapped entity to a transactional write action. It
 * then inserts the new flow through the DAO. Both paths cast the DAO to SfsFlowDao_Impl.
 */
package com.fenratro.storage.repository.sfs

import androidx.room.util.performSuspending

import com.fenratro.core.model.sfs.SfsFlow
import com.fenratro.core.repository.sfs.SfsFlowLocalSource
import com.fenratro.storage.StorageQueryFunction
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.dao.sfs.SfsFlowDao
import com.fenratro.storage.dao.sfs.SfsFlowDao_Impl
import com.fenratro.storage.dao.sfs.SfsFlowWriteAction
import com.fenratro.storage.entities.sfs.SfsFlowEntity
import com.fenratro.storage.mappers.sfs.SfsFlowMapper

class SfsFlowLocalSourceImplementation(
    database: FenratroDatabase,
    private val mapper: SfsFlowMapper
) : SfsFlowLocalSource {

    /**
     * The DAO is taken from the database once, when the object is built, and reused by every call.
     */
    private val dao: SfsFlowDao = database.sfsFlowDao

    override suspend fun getSelectedFlow(): SfsFlow? {
        // Read-only query, not wrapped in a transaction
        val entity = performSuspending<Any?>(
            (dao as SfsFlowDao_Impl).__db, true, false, StorageQueryFunction(15)::invoke
        ) as SfsFlowEntity?
        return entity?.let {
            // The model is built field by field here rather than through the mapper, so a field
            // added to both types must also be copied here.
            SfsFlow(
                id = it.id, name = it.name, flux = it.flux, maxPlanningDays = it.maxPlanningDays,
                planningFlow = it.planningFlow, allowOverbookingCurrentTimeslot = it.allowOverbookingCurrentTimeslot,
                enforceCutoffTime = it.enforceCutoffTime, ignoreCapacityConstraint = it.ignoreCapacityConstraint,
                allowFromTrackingPage = it.allowFromTrackingPage, numberOfDays = it.numberOfDays,
                numberOfReplanings = it.numberOfReplanings, isMaximumDaysReplaningsEnabled = it.isMaximumDaysReplaningsEnabled,
                isMaximumNumberReplaningsEnabled = it.isMaximumNumberReplaningsEnabled, flexibleTimewindows = it.flexibleTimewindows
            )
        }
    }

    override suspend fun selectFlow(sfsFlow: SfsFlow) {
        // On the first selection nothing is stored yet, so the write step is skipped and only the
        // insert runs.
        getSelectedFlow()?.let {
            // The entity is rebuilt from the model read back, not taken straight from the query
            // result.
            val entity = SfsFlowMapper.toSfsFlowEntity(it)
            val daoImpl = dao as SfsFlowDao_Impl
            // Write inside a transaction
            performSuspending(daoImpl.__db, false, true, SfsFlowWriteAction(daoImpl, entity, 0))
        }

        // This insert is a separate call from the transactional write above, so the two writes do
        // not share one transaction.
        dao.insert(SfsFlowMapper.toSfsFlowEntity(sfsFlow))
    }
}
