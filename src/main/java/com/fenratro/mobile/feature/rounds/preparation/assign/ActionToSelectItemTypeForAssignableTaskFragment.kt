/*
 * Describes navigation to the item-type selection screen: actionId names the navigation action,
 * and arguments packs roundId, roundStepId and barcode into a new Bundle on every read, each
 * stored under its own name.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

internal data class ActionToSelectItemTypeForAssignableTaskFragment(val roundId: String, val roundStepId: String, val barcode: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_selectItemTypeForAssignableTaskFragment

    override val arguments: Bundle
        get() =
            Bundle().apply {
                putString("roundId", roundId)
                putString("roundStepId", roundStepId)
                putString("barcode", barcode)
            }
}
