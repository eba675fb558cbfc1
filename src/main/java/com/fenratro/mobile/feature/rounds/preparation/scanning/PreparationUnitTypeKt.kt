/*
 * Builds the tab list in a fixed order: prepare, then to scan with its count, then prepared with
 * its count.
 */
@file:JvmName("PreparationUnitTypeKt")

package com.fenratro.mobile.feature.rounds.preparation.scanning

internal fun preparationUnitTypes(
    toScanCount: Int,
    preparedCount: Int
) = listOf(
    PreparationUnitType.PrepareType,
    PreparationUnitType.ToScanType(toScanCount),
    PreparationUnitType.PreparedType(preparedCount)
)
