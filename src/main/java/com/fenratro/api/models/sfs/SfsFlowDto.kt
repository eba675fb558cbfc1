/*
 * Models a flow with a required id (JSON key "_id") and name, plus optional flux and planning
 * values.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsFlowDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "flux")
    val flux: String?,
    @Json(name = "planning")
    val planning: SfsFlowPlanningDto?
)
