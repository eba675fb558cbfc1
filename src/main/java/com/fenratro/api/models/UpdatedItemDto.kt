/*
 * Item result with a required id (JSON key "_id") and a DeliveryStatus, plus an optional metadata
 * map and processed quantity, both defaulting to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedItemDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "status") val status: DeliveryStatus,
    @Json(name = "metadata") val metadata: Map<String, Any>? = null,
    @Json(name = "processedQuantity") val processedQuantity: Int? = null,
)
