/*
 * Immutable flow settings where only id and name are required and every other field is nullable.
 */
package com.fenratro.core.model.sfs

/**
 * Each read of a nullable Boolean or Int field needs an explicit default, because null is distinct
 * from false or zero.
 */
data class SfsFlow(
    val id: String,
    val name: String,
    val flux: String?,
    val maxPlanningDays: Int?,
    val planningFlow: Boolean?,
    val allowOverbookingCurrentTimeslot: Boolean?,
    val enforceCutoffTime: Boolean?,
    val ignoreCapacityConstraint: Boolean?,
    val allowFromTrackingPage: Boolean?,
    val numberOfDays: Int?,
    val numberOfReplanings: Int?,
    val isMaximumDaysReplaningsEnabled: Boolean?,
    val isMaximumNumberReplaningsEnabled: Boolean?,
    val flexibleTimewindows: Boolean?
)
