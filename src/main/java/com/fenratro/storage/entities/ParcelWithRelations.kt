/*
 * Gathers one parcel row with all its child rows from seven tables, each matched on the parcel id;
 * items come nested with their own logs. Room fills each list with a separate query and leaves it
 * empty when no child matches. Note the child column is parcel_id for items and notifications but
 * parcelId for the rest.
 */
package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

data class ParcelWithRelations(
    @Embedded
    val parcelEntity: ParcelEntity,
    @Relation(parentColumn = "id", entityColumn = "parcel_id")
    val parcelItemEntities: List<ParcelItemWithRelations>,
    @Relation(parentColumn = "id", entityColumn = "parcelId")
    val parcelServiceEntities: List<ParcelServiceEntity>,
    @Relation(parentColumn = "id", entityColumn = "parcel_id")
    val sentNotificationEntities: List<SentNotificationEntity>,
    @Relation(parentColumn = "id", entityColumn = "parcelId")
    val productEntities: List<ProductEntity>,
    @Relation(parentColumn = "id", entityColumn = "parcelId")
    val returnedProductEntities: List<ReturnedProductEntity>,
    @Relation(parentColumn = "id", entityColumn = "parcelId")
    val deliveryAssetEntities: List<DeliveryAssetEntity>,
    @Relation(parentColumn = "id", entityColumn = "parcelId")
    val returnAssetEntities: List<ReturnAssetEntity>
)
