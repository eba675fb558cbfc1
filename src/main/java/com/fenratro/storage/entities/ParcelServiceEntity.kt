/*
 * Stores each service attached to a parcel in the parcel_service table, keyed by id and tied to
 * its parcel through parcelId, so service rows are removed with their parcel and follow it when
 * its id changes.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.fenratro.api.models.ServiceStatus

/**
 * The pair index rejects two rows sharing both itemReference and reference, but SQLite treats
 * NULLs as distinct, so rows where either value is null never clash; the single reference index
 * only speeds lookups and allows repeats.
 */
@Entity(
    tableName = "parcel_service",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["reference"], unique = false),
        Index(value = ["itemReference", "reference"], unique = true)
    ],
    foreignKeys = [
        ForeignKey(
            entity = ParcelEntity::class,
            parentColumns = ["id"],
            childColumns = ["parcelId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * The parcelId index sits beside the foreign key so cascades and lookups by parcel avoid scanning
 * the whole table.
 */
data class ParcelServiceEntity(
    @ColumnInfo(name = "id") @JvmField val id: String,
    @ColumnInfo(name = "name") @JvmField val name: String,
    @ColumnInfo(name = "status") @JvmField val status: ServiceStatus,
    @ColumnInfo(name = "type") @JvmField val type: String?,
    @ColumnInfo(name = "description") @JvmField val description: String?,
    @ColumnInfo(name = "reference") @JvmField val reference: String?,
    @ColumnInfo(name = "itemReference") @JvmField val itemReference: String?,
    @ColumnInfo(name = "duration") @JvmField val duration: Int?,
    @ColumnInfo(name = "metadata") @JvmField val metadata: Map<String, Any?>?,
    @ColumnInfo(name = "parcelId", index = true) @JvmField val parcelId: String,
)
