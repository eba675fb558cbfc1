package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.fenratro.api.models.RoundStatus
import java.time.OffsetDateTime

/**
 * hubId is indexed for lookups by hub.
 */
@Entity(
    indices = [
        Index(
            value = ["hubId"]
        )
    ]
)
/**
 * Lists and non-embedded objects such as requires, vehicle and metadata each go into one column
 * through type converters, not into separate tables.
 */
data class RoundEntity(
    @PrimaryKey
    val id: String,
    val status: RoundStatus,
    val name: String,
    val encodedPath: List<String>,
    val orderCount: Int,
    val totalTime: Long,
    val totalDistance: Double,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime,
    val picture: String,
    val hubId: String,
    val requires: RoundRequiresEntity,
    val dispatcherSignature: DispatcherSignatureEntity?,
    val categories: List<String>?,
    val platform: String,
    val associated: String?,
    val associatedName: String?,
    val scanDeactivated: Boolean,
    val dimensions: List<Double>,
    val vehicle: RoundVehicleEntity?,
    val metadata: List<Metadata>,
    val senders: List<String>
)
