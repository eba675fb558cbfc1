/*
 * Room loads one parcel item row together with every log row whose parcel_item_id equals its id.
 */
package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

data class ParcelItemWithRelations(
    @Embedded
    val parcelItemEntity: ParcelItemEntity,
    @Relation(parentColumn = "id", entityColumn = "parcel_item_id")
    val parcelItemLogEntities: List<ParcelItemLogEntity>,
)
