/*
 * Loads one platform together with its configuration lists from eight child tables, each matched
 * by a platformId column equal to the platform id. Room runs a separate query for every list and
 * returns an empty list when a table holds no matching row, so one load touches nine tables in
 * all.
 */
package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Relation

data class PlatformWithRelations(
    @Embedded val platformEntity: PlatformEntity,
    @Relation(parentColumn = "id", entityColumn = "platformId")
    val metadataEntities: List<MetadataEntity>,
    @Relation(parentColumn = "id", entityColumn = "platformId")
    val dimensionEntities: List<DimensionEntity>,
    @Relation(parentColumn = "id", entityColumn = "platformId")
    val itemTypeEntities: List<ItemTypeEntity>,
    @Relation(parentColumn = "id", entityColumn = "platformId")
    val failedReasonEntities: List<FailedReasonWithDescription>,
    @Relation(parentColumn = "id", entityColumn = "platformId")
    val notificationEntities: List<NotificationWithContent>,
    @Relation(parentColumn = "id", entityColumn = "platformId")
    val assetEntities: List<AssetEntity>,
    @Relation(parentColumn = "id", entityColumn = "platformId")
    val rejectedReasonEntities: List<RejectedReasonWithDescription>,
    @Relation(parentColumn = "id", entityColumn = "platformId")
    val serviceTypeCategoryEntities: List<ServiceTypeCategoryEntity>,
)
