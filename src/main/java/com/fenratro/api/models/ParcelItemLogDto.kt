package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

/**
 * DTO representing log entry for parcel item status changes
 */
@JsonClass(generateAdapter = true)
data class ParcelItemLogDto(
    /**
     * New status
     */
    @Json(name = "to")
    val to: DeliveryStatus,
    /**
     * Timestamp of status change
     */
    @Json(name = "when")
    val `when`: OffsetDateTime
)
