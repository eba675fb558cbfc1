/*
 * Hub record for the dashboard: JSON "_id" maps to id, and contacts may be absent, defaulting to
 * null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardHubDto(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "location") val location: LocationDto,
    @Json(name = "contacts") val contacts: List<String>? = null
)
