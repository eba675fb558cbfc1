/*
 * Carries a scanned count, an expected count and an item type together.
 */
package com.fenratro.mobile.feature.rounds.preparation.model

data class FinishScanningData(
    val scannedCount: Int,
    val expectedCount: Int,
    val itemType: String
)
