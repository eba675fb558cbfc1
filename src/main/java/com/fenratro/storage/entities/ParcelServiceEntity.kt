package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.fenratro.api.models.ServiceStatus

/**
 * Deleting a parcel deletes its services, and changing a parcel's id rewrites parcelId. SQLite
 * treats NULLs as distinct, so the unique pair only blocks duplicates when itemReference and
 * reference are both set.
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
 * When foreign keys are enforced, inserting a service whose parcelId has no parcel row fails.
 */
data class ParcelServiceEntity(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "status") val status: ServiceStatus,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "reference") val reference: String?,
    @ColumnInfo(name = "itemReference") val itemReference: String?,
    @ColumnInfo(name = "duration") val duration: Int?,
    @ColumnInfo(name = "metadata") val metadata: Map<String, Any?>?,
    @ColumnInfo(name = "parcelId", index = true) val parcelId: String,
)
