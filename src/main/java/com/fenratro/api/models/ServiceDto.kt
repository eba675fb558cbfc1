/*
 * Moshi-mapped service record: id, name and status must be present and non-null in JSON, while the
 * other six fields default to null when absent; metadata holds arbitrary JSON values by key.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "status")
    val status: ServiceStatus,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "reference")
    val reference: String? = null,
    @Json(name = "itemReference")
    val itemReference: String? = null,
    @Json(name = "duration")
    val duration: Int? = null,
    @Json(name = "metadata")
    val metadata: Map<String, Any>? = null
)
