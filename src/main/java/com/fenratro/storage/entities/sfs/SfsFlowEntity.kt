/*
 * Holds one flow's planning settings: day limits, replanning limits and booking-rule flags.
 */
package com.fenratro.storage.entities.sfs

data class SfsFlowEntity(
    val id: String,
    val name: String,
    val flux: String,
    val maxPlanningDays: Int,
    val planningFlow: Boolean,
    val allowOverbookingCurrentTimeslot: Boolean,
    val enforceCutoffTime: Boolean,
    val ignoreCapacityConstraint: Boolean,
    val allowFromTrackingPage: Boolean,
    val numberOfDays: Int,
    val numberOfReplanings: Int,
    val isMaximumDaysReplaningsEnabled: Boolean,
    val isMaximumNumberReplaningsEnabled: Boolean,
    val flexibleTimewindows: Boolean
)
