/*
 * Maps a charging state to a localized label and a theme status color, then renders them through
 * StatusBadge.
 */
package com.fenratro.feature.charging.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.feature.charging.presentation.UiChargingState
import com.fenratro.mobile.R

@Composable
fun ChargingStateBadge(
    state: UiChargingState,
    modifier: Modifier = Modifier,
) {
    val statusColors = FenratroTheme.colors.status
    // Exhaustive with no else branch, so a new state fails to compile here until it is mapped.
    // Charging states reuse the delivery palette entries: IN_PROGRESS takes inDelivery, CHARGED
    // takes delivered, NOT_CHARGED takes failed.
    val (label, color) = when (state) {
        UiChargingState.PENDING -> stringResource(R.string.charging_state_pending) to statusColors.pending
        UiChargingState.IN_PROGRESS -> stringResource(R.string.charging_state_in_progress) to statusColors.inDelivery
        UiChargingState.CHARGED -> stringResource(R.string.charging_state_charged) to statusColors.delivered
        UiChargingState.NOT_CHARGED -> stringResource(R.string.charging_state_not_charged) to statusColors.failed
    }

    StatusBadge(
        text = label,
        color = color,
        modifier = modifier
    )
}
