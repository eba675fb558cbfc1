/*
 * Bundles the item rows still to scan, the placeholder rows and the prepared rows with scannable
 * and scanned counts, a completion flag and an optional FinishScanningData header.
 */
package com.fenratro.mobile.feature.rounds.preparation.model

import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemRecyclerItem

/**
 * Both ArrayList fields are mutable, and copy() is shallow, so a copied state shares those lists
 * with the original.
 */
data class PreparationState(
    val toScanItems: ArrayList<ParcelItemRecyclerItem>,
    val placeholders: List<PlaceholderParcelItemRecyclerItem>,
    val preparedItems: ArrayList<ParcelItemRecyclerItem>,
    val nrOfScannableItems: Int,
    val nrOfScannedItems: Int,
    val isPreparationComplete: Boolean,
    val finishScanningHeader: FinishScanningData?
)
