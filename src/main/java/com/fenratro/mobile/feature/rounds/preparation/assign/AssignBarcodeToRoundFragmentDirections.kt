/*
 * Builds the navigation action that carries a round id, round step id and scanned barcode to the
 * item type selection screen.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign

import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion function as the only way in.
 */
class AssignBarcodeToRoundFragmentDirections private constructor() {
  public companion object {
    public fun actionToSelectItemTypeForAssignableTaskFragment(
      roundId: String,
      roundStepId: String,
      barcode: String
    ): NavDirections = ActionToSelectItemTypeForAssignableTaskFragment(roundId, roundStepId, barcode)
  }
}
