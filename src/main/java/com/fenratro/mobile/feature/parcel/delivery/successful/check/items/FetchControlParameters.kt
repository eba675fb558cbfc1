package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

internal suspend fun ParcelCheckItemsViewModel.fetchControlParameters(roundId: String) {
    // Any failure is logged as a warning and never reaches the caller.
    try {
        fetchRoundControlParameters(roundId)
    } catch (e: Throwable) {
        logService.logWarning(
            "ParcelCheckItemsViewModel",
            "failed to fetch control parameters for round=$roundId",
            e
        )
    }
}
