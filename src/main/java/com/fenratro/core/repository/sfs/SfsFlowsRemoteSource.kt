/*
 * Fetches the ship-from-store flows of one tenant and maps each to a core SfsFlow, keeping
 * response order. id, name and flux are copied directly, and the optional planning block is
 * flattened into top-level fields.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.core.mappers.sfs.SfsFlowMapper
import com.fenratro.core.model.sfs.SfsFlow

class SfsFlowsRemoteSource(private val api: ShipFromStoreApi, mapper: SfsFlowMapper) {

  suspend fun getFlows(tenantNumber: String): List<SfsFlow> =
    api.getSfsFlows(tenantNumber).map {
      // When an API item has no planning block, every planning-derived field here is null rather
      // than false or zero.
      SfsFlow(
        id = it.id,
        name = it.name,
        flux = it.flux,
        maxPlanningDays = it.planning?.maxDays,
        planningFlow = it.planning?.enabled,
        allowOverbookingCurrentTimeslot = it.planning?.allowOverbookingCurrentTimeslot,
        enforceCutoffTime = it.planning?.enforceCutoffTime,
        ignoreCapacityConstraint = it.planning?.ignoreCapacityConstraint,
        allowFromTrackingPage = it.planning?.allowFromTrackingPage,
        numberOfDays = it.planning?.numberOfDays,
        numberOfReplanings = it.planning?.numberOfReplanings,
        isMaximumDaysReplaningsEnabled = it.planning?.isMaximumDaysReplaningsEnabled,
        isMaximumNumberReplaningsEnabled = it.planning?.isMaximumNumberReplaningsEnabled,
        flexibleTimewindows = it.planning?.flexibleTimewindows
      )
    }
}
