package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Items with changed statuses for the parcel
 */
@JsonClass(generateAdapter = true)
data class ParcelItemsStatusUpdateRequestDto(
    /**
     * Id of the parcel
     */
    @Json(name = "_id")
    val id: String,
    /**
     * Progress of the parcel
     */
    @Json(name = "status")
    val status: ParcelProgress,
    @Json(name = "items")
    val items: List<ParcelItemsStatusUpdateRequestDtoItems>
)
