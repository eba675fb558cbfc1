/*
 * Looks up one parcel item in the local database by consignment and item id, and maps the stored
 * row with its relations to the domain model.
 */
package com.fenratro.storage.repository.parcelItem

import com.fenratro.core.model.ParcelItem
import com.fenratro.core.repository.parcelItem.ParcelItemLocalSource
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.entities.ParcelItemWithRelations
import com.fenratro.storage.mappers.ParcelItemMapper

internal class ParcelItemLocalSourceImpl(
    private val database: FenratroDatabase,
    private val mapper: ParcelItemMapper
) : ParcelItemLocalSource {

    override suspend fun getById(consignmentId: String, parcelItemId: String): ParcelItem? {
        // A missing row yields null instead of a mapped item.
        return database.parcelItemDao.getById(consignmentId, parcelItemId)?.toParcelItem()
    }

    private fun ParcelItemWithRelations.toParcelItem() = mapper.toParcelItem(this)
}
