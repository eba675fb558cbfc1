/*
 * Turns a core SfsFlow into its storage row. Each nullable flux, flag and count setting is
 * replaced with a fixed default, while id and name pass through unchanged.
 */
package com.fenratro.storage.mappers.sfs

import com.fenratro.core.model.sfs.SfsFlow
import com.fenratro.storage.entities.sfs.SfsFlowEntity

object SfsFlowMapper {

    /**
     * A missing flux becomes empty through orEmpty, missing counts and day limits become 0, and
     * missing flags become false. For example, a flow with maxPlanningDays null stores 0, which
     * afterwards looks the same as an explicit 0.
     */
    fun toSfsFlowEntity(sfsFlow: SfsFlow): SfsFlowEntity = SfsFlowEntity(
        id = sfsFlow.id,
        name = sfsFlow.name,
        flux = sfsFlow.flux.orEmpty(),
        maxPlanningDays = sfsFlow.maxPlanningDays ?: 0,
        planningFlow = sfsFlow.planningFlow ?: false,
        allowOverbookingCurrentTimeslot = sfsFlow.allowOverbookingCurrentTimeslot ?: false,
        enforceCutoffTime = sfsFlow.enforceCutoffTime ?: false,
        ignoreCapacityConstraint = sfsFlow.ignoreCapacityConstraint ?: false,
        allowFromTrackingPage = sfsFlow.allowFromTrackingPage ?: false,
        numberOfDays = sfsFlow.numberOfDays ?: 0,
        numberOfReplanings = sfsFlow.numberOfReplanings ?: 0,
        isMaximumDaysReplaningsEnabled = sfsFlow.isMaximumDaysReplaningsEnabled ?: false,
        isMaximumNumberReplaningsEnabled = sfsFlow.isMaximumNumberReplaningsEnabled ?: false,
        flexibleTimewindows = sfsFlow.flexibleTimewindows ?: false
    )
}
