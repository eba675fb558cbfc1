/*
 * Stores the assets returned in a parcel, one row per asset, and Room deletes these rows when
 * their parcel is deleted.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key lets the same asset appear in several parcels but allows only one row for an
 * asset within a parcel.
 */
@Entity(
    primaryKeys = ["assetId","parcelId"], foreignKeys = [
        ForeignKey(
            entity = ParcelEntity::class,
            parentColumns = ["id"],
            childColumns = ["parcelId"], onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ReturnAssetEntity(
    @ColumnInfo(index = true)
    val assetId: String,
    val name: String,
    val price: Double,
    val amount: Int,
    @ColumnInfo(index = true)
    val parcelId: String
)
