/*
 * Stores one round per id with its status, route, timing, hub, requirements and attached data, and
 * round log rows point to it.
 */
package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.RoundDimensions
import com.fenratro.core.model.RoundMetadata
import com.fenratro.core.model.RoundSenders
import java.time.OffsetDateTime

/**
 * hubId is indexed for lookups by hub but has no foreign key, so any hub id is accepted.
 */
@Entity(
    indices = [
        Index(
            value = ["hubId"]
        )
    ]
)
/**
 * requires, dispatcherSignature, vehicle, the time fields and the list fields are not embedded, so
 * each needs a type converter; categories, associated, associatedName, dispatcherSignature and
 * vehicle may be null.
 */
data class RoundEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val status: RoundStatus,
    @JvmField val name: String,
    @JvmField val encodedPath: List<String>,
    @JvmField val orderCount: Int,
    @JvmField val totalTime: Long,
    @JvmField val totalDistance: Double,
    @JvmField val startTime: OffsetDateTime,
    @JvmField val endTime: OffsetDateTime,
    @JvmField val picture: String,
    @JvmField val hubId: String,
    @JvmField val requires: RoundRequiresEntity,
    @JvmField val dispatcherSignature: DispatcherSignatureEntity?,
    @JvmField val categories: List<String>?,
    @JvmField val platform: String,
    @JvmField val associated: String?,
    @JvmField val associatedName: String?,
    @JvmField val scanDeactivated: Boolean,
    @JvmField val dimensions: List<RoundDimensions>,
    @JvmField val vehicle: RoundVehicleEntity?,
    @JvmField val metadata: List<RoundMetadata>,
    @JvmField val senders: List<RoundSenders>
)
