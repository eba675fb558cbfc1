package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.core.mappers.sfs.SfsFlowMapper
import com.fenratro.core.model.sfs.SfsFlow

class SfsFlowsRemoteSource(private val api: ShipFromStoreApi, mapper: SfsFlowMapper) {

  /**
   * Maps flows in response order. Id, name and flux are always copied. Every planning field is
   * null when planning is absent.
   */
  suspend fun getFlows(tenantNumber: String): List<SfsFlow> =
    api.getSfsFlows(tenantNumber).map {
      // Response "Replanings" flags map to "Replannings" fields.
      SfsFlow(
        id = it.id,
        name = it.name,
        flux = it.flux,
        maxDays = it.planning?.maxDays,
        enabled = it.planning?.enabled,
        allowOverbookingCurrentTimeslot = it.planning?.allowOverbookingCurrentTimeslot,
        enforceCutoffTime = it.planning?.enforceCutoffTime,
        ignoreCapacityConstraint = it.planning?.ignoreCapacityConstraint,
        allowFromTrackingPage = it.planning?.allowFromTrackingPage,
        numberOfDays = it.planning?.numberOfDays,
        numberOfReplanings = it.planning?.numberOfReplanings,
        maximumDaysReplanningsEnabled = it.planning?.isMaximumDaysReplaningsEnabled,
        maximumNumberReplanningsEnabled = it.planning?.isMaximumNumberReplaningsEnabled,
        flexibleTimewindows = it.planning?.flexibleTimewindows
      )
    }
}
