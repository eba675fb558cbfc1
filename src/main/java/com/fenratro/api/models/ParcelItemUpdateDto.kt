package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Item of parcel to update
 */
@JsonClass(generateAdapter = true)
data class ParcelItemUpdateDto(
    /**
     * How many items of total quantity are processed so far
     */
    @Json(name = "processedQuantity")
    val processedQuantity: Int? = null
)
