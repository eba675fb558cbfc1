/*
 * Converts parcel items between the core ParcelItem model and storage. Reading takes an item row
 * plus its log rows and builds a ParcelItem with a log list. Writing builds only the item row,
 * keyed to a parcel id the caller supplies, and carries neither log entries nor canRemoveItem.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.ParcelItemLog
import com.fenratro.storage.entities.ParcelItemEntity
import com.fenratro.storage.entities.ParcelItemWithRelations

object ParcelItemMapper {

    /**
     * Each log row becomes a ParcelItemLog of its toStatus and occurredAt, in the order of the
     * relation. An item with no log rows gets an empty log.
     */
    fun toParcelItem(parcelItemWithRelations: ParcelItemWithRelations) = with(parcelItemWithRelations) {
        ParcelItem(
            id = parcelItemEntity.parcelItemId,
            type = parcelItemEntity.type,
            status = parcelItemEntity.status,
            name = parcelItemEntity.name,
            barcode = parcelItemEntity.barcode,
            quantity = parcelItemEntity.quantity,
            damageInfo = parcelItemEntity.damageInfo,
            dimensions = parcelItemEntity.dimensions,
            log = parcelItemLogEntities.map { ParcelItemLog(to = it.toStatus, `when` = it.occurredAt) },
            metadata = parcelItemEntity.metadata,
            processedQuantity = parcelItemEntity.processedQuantity,
            group = parcelItemEntity.group,
            labels = parcelItemEntity.labels,
            reference = parcelItemEntity.reference,
            createdByUserId = parcelItemEntity.createdByUserId,
            // Not stored: items read back from the database are not removable, as when fetched.
            canRemoveItem = false,
        )
    }

    /**
     * parcelId comes from the argument, not the item, so the caller decides which parcel owns the
     * row. toEntity and toParcelItem are not exact inverses, because the log and canRemoveItem are
     * dropped here.
     */
    fun toEntity(parcelItem: ParcelItem, parcelId: String) = with(parcelItem) {
        ParcelItemEntity(
            parcelItemId = id,
            type = type,
            status = status,
            name = name,
            barcode = barcode,
            quantity = quantity,
            damageInfo = damageInfo,
            parcelId = parcelId,
            dimensions = dimensions,
            metadata = metadata,
            processedQuantity = processedQuantity,
            group = group,
            labels = labels,
            reference = reference,
            createdByUserId = createdByUserId,
        )
    }
}
