/*
 * Loads the round once: only the first value of the round flow is taken and stored in
 * roundLiveData, and later emissions are ignored. If the flow completes without a value, first()
 * throws.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.core.usecase.round.GetRoundOfRoundStep
import kotlinx.coroutines.flow.first

internal suspend fun ParcelCheckItemsViewModel.loadRound(
    getRoundOfRoundStep: GetRoundOfRoundStep,
    roundId: String
) {
    val round = getRoundOfRoundStep(roundId).first()
    roundLiveData.value = round
}
