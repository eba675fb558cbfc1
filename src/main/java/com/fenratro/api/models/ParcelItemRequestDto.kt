package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parcel item in the creation request
 */
@JsonClass(generateAdapter = true)
data class ParcelItemRequestDto(
    /**
     * Id of the item of the parcel
     */
    @Json(name = "_id")
    val id: String,
    /**
     * Type of the item in the parcel
     */
    @Json(name = "type")
    val type: String? = null,
    /**
     * Map of dimensions of the item, each property is a dimension
     */
    @Json(name = "dimensions")
    val dimensions: Map<String, Double>? = null,
    /**
     * Object containing extra metadata for the item
     */
    @Json(name = "metadata")
    val metadata: Map<String, Any>? = null
)
