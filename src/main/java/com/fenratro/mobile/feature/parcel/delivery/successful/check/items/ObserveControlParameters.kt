/*
 * Streams the round's control parameters into the view model until the flow ends or is cancelled.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

internal suspend fun ParcelCheckItemsViewModel.observeControlParameters(roundId: String) =
    observeRoundControlParameters(roundId).collect(ControlParametersCollector(this))
