package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ParcelCheckItemsViewModel.fetchControlParameters(roundId: String) {
    // Any failure other than cancellation is logged as a warning and never reaches the caller.
    try {
        fetchRoundControlParameters(roundId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        logService.logWarning(
            "ParcelCheckItemsViewModel",
            "failed to fetch control parameters for round=$roundId",
            e
        )
    }
}
