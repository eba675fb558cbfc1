/*
 * Stores the products of a parcel in the product table, keyed by id and linked to the parcel
 * through parcelId, so deleting a parcel deletes its products and changing its id rewrites their
 * parcelId.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "product",
    primaryKeys = ["id"],
    indices = [Index(value = ["id", "parcelId"], unique = true)],
    foreignKeys = [
        ForeignKey(
            entity = ParcelEntity::class,
            parentColumns = ["id"],
            childColumns = ["parcelId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
    ]
)
data class ProductEntity(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "productId") val productId: String?,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "quantity") val quantity: Double,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "barcode") val barcode: String?,
    @ColumnInfo(name = "unitPrice") val unitPrice: Double?,
    @ColumnInfo(name = "isSubstitution") val isSubstitution: Boolean?,
    @ColumnInfo(name = "quantityRejected") val quantityRejected: Double?,
    @ColumnInfo(name = "parcelId", index = true) val parcelId: String,
    @ColumnInfo(name = "rejectedReason") val rejectedReason: String?,
)
