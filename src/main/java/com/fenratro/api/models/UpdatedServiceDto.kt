/*
 * Holds a service's _id and status; metadata is an optional map that defaults to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedServiceDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "status")
    val status: ServiceStatus,
    @Json(name = "metadata")
    val metadata: Map<String, Any>? = null
)
