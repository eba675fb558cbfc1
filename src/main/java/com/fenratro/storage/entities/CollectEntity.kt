package com.fenratro.storage.entities

import java.time.OffsetDateTime

/**
 * Window start and stop are each nullable, so either bound may be missing.
 */
data class CollectEntity(
    val activated: Boolean,
    val timeWindowStart: OffsetDateTime?,
    val timeWindowStop: OffsetDateTime?,
    val point: String?,
    val pointName: String?,
    val pointId: String?
)
