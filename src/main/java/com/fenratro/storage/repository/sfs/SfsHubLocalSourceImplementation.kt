/*
 * Keeps the selected hub in storage with the same read-then-write steps as the SFS flow source.
 * getSelectedHub queries read-only through HubDao_Impl.database and builds a Hub with its location
 * mapped. selectHub re-maps any current hub, hands it to a transactional HubAction, and then
 * inserts the new hub.
 */
package com.fenratro.storage.repository.sfs

import androidx.room.util.performSuspending

import com.fenratro.core.model.Hub
import com.fenratro.core.repository.sfs.SfsHubLocalSource
import com.fenratro.storage.StorageQueryFunction
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.dao.HubAction
import com.fenratro.storage.dao.HubDao
import com.fenratro.storage.dao.HubDao_Impl
import com.fenratro.storage.entities.HubEntity
import com.fenratro.storage.mappers.HubMapper
import com.fenratro.storage.mappers.LocationMapper

class SfsHubLocalSourceImplementation(
    database: FenratroDatabase,
    private val mapper: HubMapper
) : SfsHubLocalSource {

    private val dao: HubDao = database.hubDao

    override suspend fun getSelectedHub(): Hub? {
        // Read-only query, not wrapped in a transaction
        val entity = performSuspending<Any?>(
            (dao as HubDao_Impl).database, true, false, StorageQueryFunction(4)::invoke
        ) as HubEntity?
        return entity?.let {
            // A hub read back here always has contacts set to null.
            Hub(
                id = it.id, name = it.name, location = LocationMapper.toLocation(it.location),
                contacts = null
            )
        }
    }

    override suspend fun selectHub(hub: Hub) {
        getSelectedHub()?.let {
            // getSelectedHub drops contacts, so this entity is built from a hub whose contacts are
            // null, not from the stored row.
            val entity = HubMapper.toEntity(it)
            val daoImpl = dao as HubDao_Impl
            // Write inside a transaction
            performSuspending(daoImpl.database, false, true, HubAction(daoImpl, entity, 2))
        }

        // The insert runs whether or not a hub was selected before, and the new hub keeps whatever
        // contacts the caller passed.
        dao.insert(HubMapper.toEntity(hub))
    }
}
