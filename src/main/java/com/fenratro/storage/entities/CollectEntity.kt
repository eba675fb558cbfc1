/*
 * Plain value holder, not itself a Room table, with a flag, an optional time window and optional
 * point fields.
 */
package com.fenratro.storage.entities

import java.time.OffsetDateTime

data class CollectEntity(
    @JvmField val activated: Boolean,
    @JvmField val timeWindowStart: OffsetDateTime?,
    @JvmField val timeWindowStop: OffsetDateTime?,
    @JvmField val point: String?,
    @JvmField val pointName: String?,
    @JvmField val pointId: String?
)
