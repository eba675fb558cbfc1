/*
 * Gathers the figures for a round preparation summary: a colour string, display and completion
 * flags, delivery, pickup and service counts, scan progress and undispatched items.
 */
package com.fenratro.mobile.feature.rounds.preparation.model

data class RoundPreparationSummaryUiModel(
        val primaryColor: String,
        val shouldDisplayItemBreakdown: Boolean,
        val isPreparationComplete: Boolean,
        val deliveryCount: Int,
        val pickupCount: Int,
        val serviceCount: Int,
        val nrOfScannedItems: Int,
        val nrOfScannableItems: Int,
        val undispatchedItemCount: Int
)
