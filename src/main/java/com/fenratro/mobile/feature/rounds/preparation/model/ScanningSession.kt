/*
 * Records one scanning pass for a task: item type, expected, scanned and anchor counts.
 */
package com.fenratro.mobile.feature.rounds.preparation.model

data class ScanningSession(
    val taskId: String,
    val itemType: String,
    val expectedCount: Int,
    val scannedCount: Int,
    val anchorScannableCount: Int
)
