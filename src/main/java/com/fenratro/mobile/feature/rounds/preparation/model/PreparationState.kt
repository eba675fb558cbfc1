package com.fenratro.mobile.feature.rounds.preparation.model

/**
 * The ArrayList fields are shared, not copied, by copy() and between equal instances.
 */
data class PreparationState(
    val toScanItems: ArrayList<PreparationListItem>,
    val placeholders: List<PreparationListPlaceHolder>,
    val preparedItems: ArrayList<PreparationListPlaceHolder>,
    val nrOfScannableItems: Int,
    val nrOfScannedItems: Int,
    val isPreparationComplete: Boolean,
    val finishScanningHeader: FinishScanningData?
)
