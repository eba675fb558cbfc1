package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * One row per product per parcel. Deleting the parcel deletes the row. groupId is not checked
 * against any table.
 */
@Entity(
    primaryKeys = ["productId","parcelId"],foreignKeys = [
        ForeignKey(
            entity = ParcelEntity::class,
            parentColumns = ["id"],
            childColumns = ["parcelId"], onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ReturnedProductEntity (
    @ColumnInfo(index = true)
    val productId: String,
    val name: String,
    val quantity: Int,
    val barcode: String?,
    val unitPrice: Double?,
    val type: String?,
    val description: String?,
    @ColumnInfo(index = true)
    val parcelId: String,
    val groupId: String?
)
