/*
 * Holds a flow's planning settings for Moshi, with adapter generation requested. The JSON keys
 * "to" and "from" fill maxDays and minDays.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only maxDays, enabled and minDays are non-null; every other setting may be absent.
 */
@JsonClass(generateAdapter = true)
data class SfsFlowPlanningDto(
    @Json(name = "to")
    val maxDays: Int,

    val enabled: Boolean,

    val allowOverbookingCurrentTimeslot: Boolean?,

    val enforceCutoffTime: Boolean?,

    val ignoreCapacityConstraint: Boolean?,

    @Json(name = "from")
    val minDays: Int,

    val allowFromTrackingPage: Boolean?,

    val numberOfDays: Int?,

    val numberOfReplanings: Int?,

    val isMaximumDaysReplaningsEnabled: Boolean?,

    val isMaximumNumberReplaningsEnabled: Boolean?,

    val flexibleTimewindows: Boolean?
)
