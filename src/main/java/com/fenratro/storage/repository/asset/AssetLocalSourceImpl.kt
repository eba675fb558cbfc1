/*
 * Reads one asset row through the DAO and turns it into a core Asset, returning null when no row
 * matches the id.
 */
package com.fenratro.storage.repository.asset

import com.fenratro.core.AssetLocalSource
import com.fenratro.core.model.Asset
import com.fenratro.storage.dao.AssetDao
import com.fenratro.storage.mappers.AssetMapper

class AssetLocalSourceImpl(
    mapper: AssetMapper,
    private val assetDao: AssetDao
) : AssetLocalSource {
    override
    suspend fun get(assetId: String): Asset? {
        val entity = assetDao.getAsset(assetId) ?: return null
        // The fourth Asset argument is always null; only id, name and price come from the stored
        // row.
        return Asset(entity.assetId, entity.name, entity.price, null)
    }
}
